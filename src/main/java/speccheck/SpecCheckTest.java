package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a check of a spec checker: its place in the report, the points it
 * is worth and the message that says what it checks.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest {
  /**
   * Checks are run and reported in ascending order.
   */
  int order();

  int nPoints() default 0;

  /**
   * The report trims this.
   */
  String msg();
}
