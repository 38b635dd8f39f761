/*
 * Carries one event: a string code plus up to five untyped payload objects. The constructors
 * chain, each one delegating to the next shorter form and then adding its own slots. There are no
 * setters, so a message is fixed once built, and receivers pick a handler by code and then cast
 * the payloads.
 */
package com.talveno.haoshuimian.model;

/**
 * EventBus 消息: code 区分事件, object 等为携带的数据
 */
public class EventBusModel {
    private String code;
    private Object object;
    private Object secondObject;
    private Object thirdObject;
    private Object fourthObject;
    private Object fiveObject;

    /**
     * Payload slots not given to a constructor stay null, and receivers must expect that.
     */
    public EventBusModel(String code, Object object) {
        this.code = code;
        this.object = object;
    }

    public EventBusModel(String code, Object object, Object secondObject) {
        this(code, object);
        this.secondObject = secondObject;
    }

    public EventBusModel(String code, Object object, Object secondObject, Object thirdObject) {
        this(code, object, secondObject);
        this.thirdObject = thirdObject;
    }

    /**
     * There is no four-payload constructor, so fourthObject can only be set together with
     * fiveObject; pass null for fiveObject when it is not needed.
     */
    public EventBusModel(String code, Object object, Object secondObject, Object thirdObject, Object fourthObject, Object fiveObject) {
        this(code, object, secondObject, thirdObject);
        this.fourthObject = fourthObject;
        this.fiveObject = fiveObject;
    }

    public String getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }

    public Object getSecondObject() {
        return secondObject;
    }

    public Object getThirdObject() {
        return thirdObject;
    }

    public Object getFourthObject() {
        return fourthObject;
    }

    public Object getFiveObject() {
        return fiveObject;
    }

    /**
     * Only code and the first object appear in the output, so the other payloads are left out of
     * any logging.
     */
    @Override
    public String toString() {
        return "EventBusModel{code='" + code + "', object=" + object + "}";
    }
}
