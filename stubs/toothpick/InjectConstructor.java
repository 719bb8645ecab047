// Stand-in for Toothpick 2+'s @InjectConstructor (toothpick), which Toothpick 1.1.3 lacks: it marks a
// class whose one constructor is to be injected. Toothpick 1.1.3 does not read it: the class still
// needs a ClassName$$Factory, as the other classes here have.
package toothpick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface InjectConstructor {
}
