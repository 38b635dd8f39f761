/* Stand-in for RongCloud IMLib: io.rong.imlib.MessageTag, the wire name of a message type. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** The object name, e.g. "RC:TxtMsg"; Message.getObjectName returns it. */
    String value();

    int flag() default 0;
}
