/*
 * Demands a perfect SpecCheck.grade report, and checks that makeSieve skips zero and negative k.
 */
package mini2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import speccheck.SpecCheck;

public class HipHipArrayTest {
  @Test
  public void passesEverySpecCheckerCheck() {
    String report = SpecCheck.grade(SpecChecker.class);
    assertTrue(report, report.endsWith("\n40 of 40 points; 42 of 42 checks passed\n"));
  }

  @Test(timeout = 10000)
  public void makeSieveMarksNoMultiplesOfZeroOrNegatives() {
    // Only 4 is a multiple of 2 below 5; the timeout fails a loop that never advances.
    assertArrayEquals(new boolean[] {false, true, true, true, false},
        HipHipArray.makeSieve(5, new int[] {0, -3, 2}));
  }
}
