package mini2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import speccheck.SpecCheck;

public class HipHipArrayTest {
  @Test
  public void passesEverySpecCheckerCheck() {
    String report = SpecCheck.grade(SpecChecker.class);
    assertTrue(report, report.endsWith("\n40 of 40 points; 42 of 42 checks passed\n"));
  }
}
