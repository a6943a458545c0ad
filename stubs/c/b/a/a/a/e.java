// Stand-in for the small SQLite ORM under c.b.a (an afinal FinalDb-style library that no registry serves):
// @e(a = "name") names an entity's table.
package c.b.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e {
    String a() default "";
}
