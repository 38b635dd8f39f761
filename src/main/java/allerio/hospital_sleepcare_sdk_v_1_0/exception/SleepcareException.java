/*
 * A checked exception whose only payload is an ExceptionEnum kind. It has no message or cause, so
 * callers branch on getExceptionEnum().
 */
package allerio.hospital_sleepcare_sdk_v_1_0.exception;

public class SleepcareException extends Exception {

    private ExceptionEnum  _exceptionEnum;

    public ExceptionEnum getExceptionEnum()
    {
        return _exceptionEnum;
    }

    public SleepcareException(ExceptionEnum exceptionEnum)
    {
        super();
        _exceptionEnum = exceptionEnum;
    }
}
