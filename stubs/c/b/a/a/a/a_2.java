// Stand-in for the small SQLite ORM under c.b.a (an afinal FinalDb-style library that no registry serves):
// @a_2(a = "column") marks the id field and names its column.
package c.b.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
    String a() default "";
}
