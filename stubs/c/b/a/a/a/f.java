// Stand-in for the small SQLite ORM under c.b.a (an afinal FinalDb-style library that no registry serves):
// @f marks a field that is not stored.
package c.b.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface f {
}
