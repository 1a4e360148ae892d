/*
 * Checks a student class, mini2.HipHipArray, in two ways: reflection tests compare its declared
 * shape with a fixed specification, and behaviour tests call its static array methods on known
 * inputs and compare the results with JUnit assertions. Run with any argument, main grades the
 * class through SpecCheck and prints the report; run with none, it hands the class and its source
 * path to SpecCheck.testAndZip on the Swing event thread. Random inputs come from generators
 * seeded with 42, so every run sees the same data and the hard-coded expected counts stay valid.
 * The helpers getModifierDiff and getTypesList only build the text of failure messages.
 */
package mini2;

import static java.lang.reflect.Modifier.PRIVATE;
import static java.lang.reflect.Modifier.PUBLIC;
import static java.lang.reflect.Modifier.STATIC;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.swing.SwingUtilities;

import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

public class SpecChecker {
  public static void main(String[] args) {
		// The mode depends only on whether any argument is present; what the arguments say is
		// ignored.
		boolean testOnly = args.length > 0;
		if(testOnly) {
			String result = SpecCheck.grade(mini2.SpecChecker.class);
			System.out.println(result);
		}
		else {
			// The packaging step runs on the Swing event thread rather than on the thread that
			// runs main.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					SpecCheck.testAndZip(mini2.SpecChecker.class,
							"SUBMIT_THIS_mini2",
							"mini2",
						"src/main/java/mini2/HipHipArray.java");
				}
			});
		}
  }
  
  public void initializationError() {
    System.out.println("foo");
  }
  
  @SpecCheckTest(order=20, nPoints=1, msg="createPalindrome([1, 4, 3, 2]) should return [1, 4, 3, 2, 3, 4, 1]. ")
  @Test
  public void testCreatePalindrome01() {
    // Expected output mirrors the input around its last element, which is not repeated: a length n
    // input gives 2n - 1 values.
    int[] test = {1, 4, 3, 2};
    int[] result = HipHipArray.createPalindrome(test);
    int[] expected = {1, 4, 3, 2, 3, 4, 1};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=21, nPoints=1, msg="createPalindrome([1, 4, 3]) should return [1, 4, 3, 4, 1]. ")
  @Test
  public void testCreatePalindrome02() {
    int[] test = {1, 4, 3, 2};
    int[] result = HipHipArray.createPalindrome(test);
    int[] expected = {1, 4, 3, 2, 3, 4, 1};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=22, nPoints=1, msg="createPalindrome([42]) should return [42]. ")
  @Test
  public void testCreatePalindrome03() {
    int[] test = {42};
    int[] result = HipHipArray.createPalindrome(test);
    int[] expected = {42};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=23, nPoints=1, msg="createPalindrome on an empty array should return an empty array. ")
  @Test
  public void testCreatePalindrome04() {
    // Empty input must give an empty array, so an implementation that treats the last element as
    // the centre has to guard n == 0.
    int[] test = {};
    int[] result = HipHipArray.createPalindrome(test);
    int[] expected = {};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=24, nPoints=1, msg="For nums = [18.0, 15.0, 8.0, 16.0, 14.0, 19.0], makeHistogram(nums, 4, 2, 24) should return [0, 1, 4, 1]. ")
  @Test
  public void testMakeHistogram01() {
    // Expected bins imply equal widths with a half-open low edge: width (24 - 2) / 4 = 5.5, so the
    // bins are [2, 7.5), [7.5, 13), [13, 18.5), [18.5, 24]; 8 lands in bin 1, while 14, 15, 16 and
    // 18 land in bin 2, and 19 in bin 3.
    double[] nums = {18, 15, 8, 16, 14, 19};
    int[] bins = HipHipArray.makeHistogram(nums, 4, 2.0, 24.0);
    int[] expected = {0, 1, 4, 1};
    assertArrayEquals(expected, bins);
  }
  
  @SpecCheckTest(order=25, nPoints=1, msg="For nums = [18.5, 15.0, 8.0, 16.0, 14.0, 19.0], makeHistogram(nums, 4, 2, 24) should return [0, 1, 3, 2]. ")
  @Test
  public void testMakeHistogram02() {
    // Moving 18 to 18.5 puts it exactly on the edge between bins 2 and 3; the expected [0, 1, 3,
    // 2] requires that edge value to go into the upper bin.
    double[] nums = {18.5, 15, 8, 16, 14, 19};
    int[] bins = HipHipArray.makeHistogram(nums, 4, 2.0, 24.0);
    int[] expected = {0, 1, 3, 2};
    assertArrayEquals(expected, bins);
  }
  
  @SpecCheckTest(order=26, nPoints=1, msg="For nums = [-2, 18.5, 15.0, 8.0, 16.0, 14.0, 19.0, 100], makeHistogram(nums, 4, 2, 24) should return [0, 1, 3, 2]. ")
  @Test
  public void testMakeHistogram03() {
    // Values below the minimum (-2) or above the maximum (100) are expected to be left out rather
    // than clamped into the first or last bin.
    double[] nums = {-2, 18.5, 15, 8, 16, 14, 19, 100};
    int[] bins = HipHipArray.makeHistogram(nums, 4, 2.0, 24.0);
    int[] expected = {0, 1, 3, 2};
    assertArrayEquals(expected, bins);
  }
  
  @SpecCheckTest(order=27, nPoints=1, msg="For nums = [0, 1, 2, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5, 6, 7, 9], makeHistogram(nums, 5, 0, 10) should return [2, 7, 4, 2, 1]. ")
  @Test
  public void testMakeHistogram04() {
    // Width (10 - 0) / 5 = 2: 0 and 1 give 2 in the first bin, 2, 2, 2, 3, 3, 3, 3 give 7, 4, 4,
    // 5, 5 give 4, 6 and 7 give 2, and 9 gives 1.
    double[] nums = {0, 1, 2, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5, 6, 7, 9};
    int[] bins = HipHipArray.makeHistogram(nums, 5, 0.0, 10.0);
    int[] expected = {2, 7, 4, 2, 1};
    assertArrayEquals(expected, bins);
  }
  
  @SpecCheckTest(order=28, nPoints=1, msg="For 1000 random numbers from 10 to 71, makeHistogram(nums, 5, 10, 71) should return correct bin values. ")
  @Test
  public void testMakeHistogram05() {
    double[] nums = new double[1000];
    // The fixed seed makes the 1000 values the same on every run, which is what lets the expected
    // counts below be written out as constants.
    Random rand = new Random(42);
    for (int i = 0; i < 1000; i++) {
      // nextInt(61) yields 0 to 60, so each value is a whole number from 10 to 70, strictly below
      // the histogram maximum of 71.
      nums[i] = rand.nextInt(61) + 10;
    }
    int[] bins = HipHipArray.makeHistogram(nums, 5, 10.0, 71.0);
    int[] expected = {197, 207, 196, 190, 210};
    assertArrayEquals(expected, bins);
  }
  
  @SpecCheckTest(order=29, nPoints=1, msg="isPermutation([1, 0, 2, 3]) should return true. ")
  @Test
  public void testIsPermutation01() {
    // True cases hold each of 0 to n - 1 exactly once for an array of length n.
    int[] test = {1, 0, 2, 3};
    boolean result = HipHipArray.isPermutation(test);
    assertEquals(true, result);
  }
  
  @SpecCheckTest(order=30, nPoints=1, msg="isPermutation([4, 0, 2, 3, 2]) should return false. ")
  @Test
  public void testIsPermutation02() {
    // False because 2 occurs twice and 1 is absent.
    int[] test = {4, 0, 2, 3, 2};
    boolean result = HipHipArray.isPermutation(test);
    assertEquals(false, result);
  }
  
  @SpecCheckTest(order=31, nPoints=1, msg="isPermutation([1, 0, 2, 3, 5]) should return false. ")
  @Test
  public void testIsPermutation03() {
    // False because 5 is out of range for a length 5 array, even though no value repeats.
    int[] test = {1, 0, 2, 3, 5};
    boolean result = HipHipArray.isPermutation(test);
    assertEquals(false, result);
  }
  
  @SpecCheckTest(order=32, nPoints=1, msg="isPermutation([5, 0, 7, 2, 6, 1, 4, 3, 8]) should return true. ")
  @Test
  public void testIsPermutation04() {
    int[] test = {5, 0, 7, 2, 6, 1, 4, 3, 8};
    boolean result = HipHipArray.isPermutation(test);
    assertEquals(true, result);
  }
  
  @SpecCheckTest(order=33, nPoints=1, msg="isPermutation([5, 0, 7, 2, 6, 1, 4, 3, 8]) should not modify the given array. ")
  @Test
  public void testIsPermutation05() {
    // A separate literal with the same values is kept because the method gets the test array
    // itself; an implementation that sorts or marks entries in place changes it and fails here.
    int[] test = {5, 0, 7, 2, 6, 1, 4, 3, 8};
    int[] comp = {5, 0, 7, 2, 6, 1, 4, 3, 8};
    HipHipArray.isPermutation(test);
    assertArrayEquals(comp, test);
  }
  
  @SpecCheckTest(order=34, nPoints=1, msg="makeSieve(10, [2, 4]) should be false only at indices 0, 4, 6, and 8. ")
  @Test
  public void testMakeSieve01() {
    // Expected values imply that every multiple of a listed number, other than the number itself,
    // is crossed out, and index 0 is also false: multiples of 2 give 4, 6 and 8, and the 8 from 4
    // is already covered.
    int[] test = {2, 4};
    boolean[] result = HipHipArray.makeSieve(10, test);
    // Starts from all true and then clears the expected false indices.
    boolean[] expected = new boolean[10];
    for(int i = 0; i < 10; i++) {
      expected[i] = true;
    }
    expected[8] = false;
    expected[6] = false;
    expected[4] = false;
    expected[0] = false;
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=35, nPoints=1, msg="makeSieve(25, [4, 7]) should be false only at indices 0, 8, 12, 14, 16, 20, 21, and 24. ")
  @Test
  public void testMakeSieve02() {
    // Multiples of 4 beyond 4 give 8, 12, 16, 20 and 24, and multiples of 7 beyond 7 give 14 and
    // 21; with index 0 that makes the eight false entries set below.
    int[] test = {4, 7};
    boolean[] result = HipHipArray.makeSieve(25, test);
    boolean[] expected = new boolean[25];
    for(int i = 0; i < 25; i++) {
      expected[i] = true;
    }
    expected[14] = false;
    expected[12] = false;
    expected[8] = false;
    expected[0] = false;
    expected[24] = false;
    expected[21] = false;
    expected[20] = false;
    expected[16] = false;
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=36, nPoints=1, msg="makeSieve(10, [2, 3, 4]) should be true only at indices 1, 2, 3, 5, and 7. ")
  @Test
  public void testMakeSieve03() {
    int[] test = {2, 3, 4};
    boolean[] result = HipHipArray.makeSieve(10, test);
    // Starts from all false, the default for a new boolean array, and sets only the indices that
    // stay true.
    boolean[] expected = new boolean[10];
    expected[7] = true;
    expected[5] = true;
    expected[3] = true;
    expected[2] = true;
    expected[1] = true;
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=37, nPoints=1, msg="makeSieve(100, [1]) should be false at all indices except 1. ")
  @Test
  public void testMakeSieve04() {
    // With 1 as the only divisor, every index above 1 is a multiple of 1, so only index 1 is left
    // true.
    int[] test = {1};
    boolean[] result = HipHipArray.makeSieve(100, test);
    boolean[] expected = new boolean[100];
    expected[1] = true;
    assertArrayEquals(expected, result);
  }
  
  
  @SpecCheckTest(order=38, nPoints=1, msg="for arr = [2, 3, 4,..., 100], makeSieve(10000, arr)"
      + " should be true only for prime numbers and 1. ")
  @Test
  public void testMakeSieve05() {
    // Divisors 2 to 99 are enough for size 10000: any composite below 10000 has a factor no larger
    // than 99, since 100 * 100 = 10000.
    int size = 10000, root = 100;
    // Length root - 2 = 98 holds exactly the values 2 to 99, with value i stored at index i - 2.
    int test[] = new int[root - 2];
    for (int i = 2; i < root; i++) {
      test[i - 2] = i;
    }
    boolean[] result = HipHipArray.makeSieve(size, test);
    boolean expected[] = new boolean[size];
    // The expected array is built independently by testing each index with isPrime, so the answer
    // does not rely on any sieve logic.
    for (int i = 2; i < size; i++) {
      if (isPrime(i)) {
        expected[i] = true;
      }
    }
    // 1 is not prime, but the sieve is expected to leave it true because no divisor in the list
    // below 2 crosses it out.
    expected[1] = true;
    assertArrayEquals(expected, result);
  }
  
  /**
   * Trial division: 2 is handled first, other even numbers and anything below 2 are rejected, then
   * only odd divisors from 3 up to the square root are tried. For 91 the loop tests 3, 5, 7 and
   * stops at 7 because 91 = 7 * 13.
   */
  private static boolean isPrime(int n) {
    if (n == 2) {
      return true;
    }
    if (n < 2 || n % 2 == 0) {
      return false;
    }
    // i * i <= n avoids a square root call; a composite n always has a factor no larger than its
    // square root.
    for(int i = 3; i * i <= n; i += 2) {
      if(n % i == 0) {
        return false;
      }
    }
    return true;
  }
  
  @SpecCheckTest(order=39, nPoints=1, msg="For arr = [2, 4, 6, 8], after rotate(arr, 1), arr should contain [8, 2, 4, 6]. ")
  @Test
  public void testRotate01() {
    // A positive count moves elements toward higher indices and wraps the last ones to the front.
    int[] test = {2, 4, 6, 8};
    HipHipArray.rotate(test, 1);
    int[] expected = {8, 2, 4, 6};
    assertArrayEquals(expected, test);
  }
  
  @SpecCheckTest(order=40, nPoints=1, msg="For arr = [2, 4, 6, 8, 10], after rotate(arr, -2), arr should contain [6, 8, 10, 2, 4]. ")
  @Test
  public void testRotate04() {
    // A negative count rotates the other way: left by 2 for length 5 gives [6, 8, 10, 2, 4].
    int[] test = {2, 4, 6, 8, 10};
    HipHipArray.rotate(test, -2);
    int[] expected = {6, 8, 10, 2, 4};
    assertArrayEquals(expected, test);
  }
  
  @SpecCheckTest(order=41, nPoints=1, msg="For arr = [10, 20, 30, 40, 50, 60], after rotate(arr, 16), arr should contain [30, 40, 50, 60, 10, 20]. ")
  @Test
  public void testRotate02() {
    // Counts larger than the length are expected to wrap: 16 mod 6 = 4, so this is a right
    // rotation by 4, which moves 30 to index 0.
    int[] test = {10, 20, 30, 40, 50, 60};
    HipHipArray.rotate(test, 16);
    int[] expected = {30, 40, 50, 60, 10, 20};
    assertArrayEquals(expected, test);
  }
  
  @SpecCheckTest(order=42, nPoints=1, msg="For arr = [10, 20, 30, 40, 50, 60], after rotate(arr, -20), arr should contain [30, 40, 50, 60, 10, 20]. ")
  @Test
  public void testRotate03() {
    // Left by 20 on length 6 equals left by 2, which equals right by 4, so the expected result
    // matches the rotate(arr, 16) case.
    int[] test = {10, 20, 30, 40, 50, 60};
    HipHipArray.rotate(test, -20);
    int[] expected = {30, 40, 50, 60, 10, 20};
    assertArrayEquals(expected, test);
  }

  @SpecCheckTest(order=43, nPoints=1, msg="For arr = [42, 137, -99, 0, 17, -3, 56], "
			+ "after rotate(arr, 999), arr should contain [-99, 0, 17, -3, 56, 42, 137]. ")
  @Test
  public void testRotate05() {
    // 999 mod 7 = 5, so this is a right rotation by 5: 42 moves from index 0 to 5, 137 to 6, and
    // -99 to 0.
    int[] arr = {42, 137, -99, 0, 17, -3, 56};
    HipHipArray.rotate(arr, 999);
    int[] expected = {-99, 0, 17, -3, 56, 42, 137};
    assertArrayEquals(expected, arr);
  }

  @SpecCheckTest(order=44, nPoints=1, msg="rotate(arr, 20) should correctly rotate an arbitrary 100-element array. ")
  @Test
  public void testRotate06() {
		// Fills expected so that element i goes to (i + 20) mod 100: the first 80 move up by 20
		// and the last 20 wrap to the front.
		int[] test = permutation(100);
    int[] expected = new int[100];
    for (int i = 0; i < 80; i++) {
      expected[i + 20] = test[i];
    }
    for (int i = 80; i < 100; i++) {
      expected[i - 80] = test[i];
    }
    HipHipArray.rotate(test, 20);
    assertArrayEquals(expected, test);
  } 
  
  
  @SpecCheckTest(order=45, nPoints=1, msg="For arr = [2, 4, 6, 8], after shift(arr, 1), arr should contain [0, 2, 4, 6]. ")
  @Test
  public void testShift01() {
    // Unlike rotate, values pushed past the end are dropped and the vacated slots are filled with
    // 0.
    int[] test = {2, 4, 6, 8};
    HipHipArray.shift(test, 1);
    int[] expected = {0, 2, 4, 6};
    assertArrayEquals(expected, test);
  }
  
  @SpecCheckTest(order=46, nPoints=1, msg="For arr = [2, 4, 6, 8, 10], after shift(arr, 2), arr should contain [0, 0, 2, 4, 6]. ")
  @Test
  public void testShift02() {
    int[] test = {2, 4, 6, 8, 10};
    HipHipArray.shift(test, 2);
    int[] expected = {0, 0, 2, 4, 6};
    assertArrayEquals(expected, test);
  }
  
  @SpecCheckTest(order=47, nPoints=1, msg="For arr = [10, 20, 30, 40, 50, 60], after shift(arr, -2), arr should contain [30, 40, 50, 60, 0, 0]. ")
  @Test
  public void testShift03() {
    // A negative count shifts toward index 0, so the zeros appear at the end.
    int[] test = {10, 20, 30, 40, 50, 60};
    HipHipArray.shift(test, -2);
    int[] expected = {30, 40, 50, 60, 0, 0};
    assertArrayEquals(expected, test);
  }
  
  @SpecCheckTest(order=48, nPoints=1, msg="For arr = [10, 20, 30, 40, 50, 60], after shift(arr, 100), arr should contain [0, 0, 0, 0, 0, 0]. ")
  @Test
  public void testShift05() {
    // A count at or beyond the length is expected to clear every slot rather than wrap or throw.
    int[] test = {10, 20, 30, 40, 50, 60};
    HipHipArray.shift(test, 100);
    int[] expected = {0, 0, 0, 0, 0, 0};
    assertArrayEquals(expected, test);
  }
  
  @SpecCheckTest(order=49, nPoints=1, msg="shift(arr, 20) should correctly shift an arbitrary 100-element array. ")
  @Test
  public void testShift04() {
		int[] test = permutation(100);
    // Only the first 80 values are copied into positions 20 to 99; positions 0 to 19 keep the
    // default 0 that a new int array holds.
    int[] expected = new int[100];
    for (int i = 0; i < 80; i++) {
      expected[i + 20] = test[i];
    }
    HipHipArray.shift(test, 20);
    assertArrayEquals(expected, test);
  }
  
  
  @SpecCheckTest(order=50, nPoints=1, msg="removeDups([\"apple\", \"banana\", \"apple\", \"pear\"]) should return [\"apple\", \"banana\", \"pear\"]. ")
  @Test
  public void testRemoveDups01() {
    // Building "apple" at runtime makes it a separate String object from the literal, so an
    // implementation that compares with == sees two different strings and keeps the duplicate.
    String test = "axxle".replace('x', 'p');
    String[] dups = {"apple", "banana", test, "pear"};
    String[] result = HipHipArray.removeDups(dups);
    String[] expected = {"apple", "banana", "pear"};
		// This text is passed as the assertion message so a failure shows it alongside the array
		// difference.
		String msg = "(Remember you have to use .equals() to check equality of strings.)";
    assertArrayEquals(msg, expected, result);
  }
  
  @SpecCheckTest(order=51, nPoints=1, msg="removeDups([\"banana\"]) should return [\"banana\"]. ")
  @Test
  public void testRemoveDups02() {
    String[] dups = {"banana"};
    String[] result = HipHipArray.removeDups(dups);
    String[] expected = {"banana"};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=52, nPoints=1, msg="removeDups([\"apple\", \"apple\", \"banana\", \"apple\", \"apple\"]) should return [\"apple\", \"banana\"]. ")
  @Test
  public void testRemoveDups03() {
    String test = "axxle".replace('x', 'p');
    // A second runtime-built "apple", again a different object from the literal, so reference
    // comparison fails on both later copies.
    String test2 = new StringBuilder("a").append("PpLe".toLowerCase()).toString();
    String[] dups = {"apple", "apple", "banana", test, test2};
    String[] result = HipHipArray.removeDups(dups);
    String[] expected = {"apple", "banana"};
		String msg = "(Remember you have to use .equals() to check equality of strings.)";
    assertArrayEquals(msg, expected, result);
  }
  
  @SpecCheckTest(order=53, nPoints=1, msg="removeDups on an empty array should return empty array. ")
  @Test
  public void testRemoveDups04() {
    String[] dups = {};
    String[] result = HipHipArray.removeDups(dups);
    String[] expected = {};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=54, nPoints=1, msg="removeDups([\"E\", \"A\", \"E\", \"D\", \"E\", \"A\", \"H\", \"D\"])"
      + " should return [\"E\", \"A\", \"D\", \"H\"]. ")
  @Test
  public void testRemoveDups05() {
    // Expected output keeps the first occurrence of each value in its original order, not sorted
    // order.
    String[] dups = {"E", "A", "E", "D", "E", "A", "H", "D"};
    String[] result = HipHipArray.removeDups(dups);
    String[] expected = {"E", "A", "D", "H"};
    assertArrayEquals(expected, result);
  }
  
  
  @SpecCheckTest(order=55, nPoints=1, msg="longestRun([5, 4, 3, 2, 1]) should return [5]. ")
  @Test
  public void testLongestRun01() {
    // With no two neighbours in non-decreasing order every run has length 1, and the expected [5]
    // shows that ties go to the earliest run.
    int[] test = {5, 4, 3, 2, 1};
    int[] result = HipHipArray.longestRun(test);
    int[] expected = {5};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=56, nPoints=1, msg="longestRun([5, 4, 3, 2, 3, 1]) should return [2, 3]. ")
  @Test
  public void testLongestRun02() {
    // The only run longer than 1 is 2, 3, so it wins.
    int[] test = {5, 4, 3, 2, 3, 1};
    int[] result = HipHipArray.longestRun(test);
    int[] expected = {2, 3};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=57, nPoints=1, msg="longestRun([3, 3, 10, 9, 11, 13, 10, 14, 16]) should return [3, 3, 10]. ")
  @Test
  public void testLongestRun03() {
    // Equal neighbours extend a run (3, 3, 10), so a run is non-decreasing rather than strictly
    // increasing.
    int[] test = {3, 3, 10, 9, 11, 13, 10, 14, 16};
    int[] result = HipHipArray.longestRun(test);
    int[] expected = {3, 3, 10};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=58, nPoints=1, msg="longestRun([5, 3, 3, 7, 10, 9, 11, 13, 10, 14, 16, 17]) should return [3, 3, 7, 10]. ")
  @Test
  public void testLongestRun04() {
    // Both 3, 3, 7, 10 and 10, 14, 16, 17 have length 4; the expected result is the earlier one,
    // so a later run must be strictly longer to replace the current best.
    int[] test = {5, 3, 3, 7, 10, 9, 11, 13, 10, 14, 16, 17};
    int[] result = HipHipArray.longestRun(test);
    int[] expected = {3, 3, 7, 10};
    assertArrayEquals(expected, result);
  }
  
  @SpecCheckTest(order=59, nPoints=1, msg="longestRun([5, 3, 7, 10, 9, 11, 13, 10, 14, 16, 17]) should return [10, 14, 16, 17]. ")
  @Test
  public void testLongestRun05() {
    // Without the repeated 3 the first run is only 3, 7, 10, so the later run of length 4 wins.
    int[] test = {5, 3, 7, 10, 9, 11, 13, 10, 14, 16, 17};
    int[] result = HipHipArray.longestRun(test);
    int[] expected = {10, 14, 16, 17};
    assertArrayEquals(expected, result);
  }
  
  /**
   * Returns a shuffle of 0 to size - 1, so values are distinct and all from that range.
   */
  private static int[] permutation(int size) {
    int[] arr = new int[size];
    for (int i = 0; i < size; i++) {
      arr[i] = i;
    }
		// Same seed on each call, so every call with the same size yields the same order.
		Random rand = new Random(42);
		// Fisher-Yates shuffle: each position from the end swaps with a random position no higher
		// than itself, and nextInt(i + 1) includes i so an element may stay in place.
		for (int i = arr.length - 1; i > 0; i--) {
			int j = rand.nextInt(i + 1);
			int temp = arr[j];
			arr[j] = arr[i];
			arr[i] = temp;
		}
    return arr;
  }
  
  /**
   * Builds a hint for each modifier whose presence differs between the two bit masks; the wording
   * uses actual to decide between "should" and "should not". An empty string means no checked flag
   * differs.
   */
  public static String getModifierDiff(int expected, int actual) {
    String msg = "";
    if(Modifier.isStatic(expected) != Modifier.isStatic(actual)) {
      msg += "It should " + (Modifier.isStatic(actual) ? "not " : "") + "be static. ";
    }
    if(Modifier.isPublic(expected) != Modifier.isPublic(actual)) {
      msg += "It should " + (Modifier.isPublic(actual) ? "not " : "") + "be public. ";
    }
    if(Modifier.isProtected(expected) != Modifier.isProtected(actual)) {
      msg += "It should " + (Modifier.isProtected(actual) ? "not " : "") + "be protected. ";
    }
    if(Modifier.isPrivate(expected) != Modifier.isPrivate(actual)) {
      msg += "It should " + (Modifier.isPrivate(actual) ? "not " : "") + "be private. ";
    }
    if(Modifier.isFinal(expected) != Modifier.isFinal(actual)) {
      msg += "It should " + (Modifier.isFinal(actual) ? "not " : "") + "be final. ";
    }
    // Interface masks also carry the abstract bit, so the abstract check runs only when the
    // interface flags agree; otherwise the message would report both differences.
    if(Modifier.isInterface(expected) != Modifier.isInterface(actual)) {
      msg += "It should " + (Modifier.isInterface(actual) ? "not " : "") + "be interface. ";
    } else if(Modifier.isAbstract(expected) != Modifier.isAbstract(actual)) {
      msg += "It should " + (Modifier.isAbstract(actual) ? "not " : "") + "be abstract. ";
    }
    return msg;
  }
  
  /**
   * Joins canonical names as Java class literals separated by ", "; an empty array gives an empty
   * string.
   */
  private static String getTypesList(Class<?>[] types) {
    String list = "";
    if(types.length > 0) {
      list += types[0].getCanonicalName() + ".class";
      for(int i = 1; i < types.length; i++) {
        list += ", " + types[i].getCanonicalName() + ".class";
      }
      return list;
    } else {
      return list;
    }
  }
  
  @SpecCheckTest(order=0, msg="MISSING CLASS")
  @Test
  public void testForClasses() throws Exception {
    try {
      // Only the lookup matters; a missing class turns into a readable failure instead of a bare
      // exception.
      Class.forName("mini2.HipHipArray");
    }
    catch (ClassNotFoundException e) {
      fail("A class by the name of mini2.HipHipArray could not be found. Check case, spelling, and that you created your class in the right package.");
    }
  }
  @SpecCheckTest(order=10, msg="CLASS DOES NOT CONFORM TO SPECIFICATION")
  @Test
  public void testMini2HipHipArray() throws Exception {
    try {
      Class<?> cls = Class.forName("mini2.HipHipArray");
      // The comparison is exact, so extra modifiers such as final or abstract on the class also
      // fail.
      assertTrue("The modifiers for class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC, cls.getModifiers()), PUBLIC == cls.getModifiers());
    }
    catch (ClassNotFoundException e) {
      // fail throws, so the reflection steps below only run once the class was found.
      fail("A class by the name of mini2.HipHipArray could not be found. Check case, spelling, and that you created your class in the right package.");
    }
      // Static fields must be private or protected, and so must instance fields; a public or
      // package-level field of either kind fails.
      for (Field actual : Class.forName("mini2.HipHipArray").getDeclaredFields()) {
        if(Modifier.isStatic(actual.getModifiers())) {
          assertTrue(String.format("Field mini2.HipHipArray.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
          
        }else {
          assertTrue("Instance variables must be private (or possibly protected). mini2.HipHipArray." + actual.getName() + " is not. The only public variables should be specified constants, which must be static and final.", Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
        }
        
      }
    {
      
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;
        Constructor<?> ctor = null;
        try {
          // fail throws when the zero-argument constructor is missing, so ctor is never null at
          // the modifier check below.
          ctor = Class.forName("mini2.HipHipArray").getDeclaredConstructor();
        } catch(NoSuchMethodException e){
          fail("You need a constructor in class mini2.HipHipArray taking 0 arguments.");
        } 
        // The zero-argument constructor must be exactly private, with no other modifier bits.
        assertTrue("The modifiers for constructor mini2.HipHipArray() are not correct. " + getModifierDiff(PRIVATE, ctor.getModifiers()), PRIVATE == ctor.getModifiers());
        
          exceptions = Arrays.asList(ctor.getExceptionTypes());
          outlawedExceptions = Arrays.asList();
          for(Class<?> exception : exceptions) {
            assertFalse("The specification requires constructor mini2.HipHipArray() to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
          }
        
      
        
        // Collects every declared constructor and then removes the required one, leaving only the
        // extra ones to check.
        LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
        for(Constructor<?> c : Class.forName("mini2.HipHipArray").getDeclaredConstructors()) {
          ctors.add(c);
        }
        try {
          ctor = Class.forName("mini2.HipHipArray").getDeclaredConstructor();
          ctors.remove(ctor);
        } catch (NoSuchMethodException e) {}
        
        // Extra constructors fail only if they are public and take parameters.
        for(Constructor<?> c : ctors) {
          if(Modifier.isPublic(c.getModifiers()) && c.getParameterTypes().length != 0) {
            fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", c.getName(), getTypesList(c.getParameterTypes()).replaceAll(".class", "")));
          }
        }
        
      
    }
    {
      
        Method method = null;
        List<Class<?>> exceptions;
        List<Class<?>> outlawedExceptions;
        try {
          // For each required method the pattern is the same: look it up by name and exact
          // parameter types, check the return type, require exactly public and static, then check
          // the declared exceptions.
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("rotate", int[].class, int.class);
        } catch(NoSuchMethodException e){
          fail("You need a rotate method in class mini2.HipHipArray taking 2 arguments, having types int[], int.");
        } 
        assertEquals("Your method rotate(int[], int) in class mini2.HipHipArray has the wrong return type.", void.class, method.getReturnType());
        // PUBLIC|STATIC compared with == rejects any additional bit, so a final or synchronized
        // version also fails.
        assertTrue("The modifiers for method rotate(int[], int) in class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC|STATIC, method.getModifiers()), (PUBLIC|STATIC) == method.getModifiers());
      
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for(Class<?> exception : exceptions) {
          assertFalse("The specification requires method rotate(int[], int) in class mini2.HipHipArray to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("shift", int[].class, int.class);
        } catch(NoSuchMethodException e){
          fail("You need a shift method in class mini2.HipHipArray taking 2 arguments, having types int[], int.");
        } 
        assertEquals("Your method shift(int[], int) in class mini2.HipHipArray has the wrong return type.", void.class, method.getReturnType());
        assertTrue("The modifiers for method shift(int[], int) in class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC|STATIC, method.getModifiers()), (PUBLIC|STATIC) == method.getModifiers());
      
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for(Class<?> exception : exceptions) {
          assertFalse("The specification requires method shift(int[], int) in class mini2.HipHipArray to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("makeHistogram", double[].class, int.class, double.class, double.class);
        } catch(NoSuchMethodException e){
          fail("You need a makeHistogram method in class mini2.HipHipArray taking 4 arguments, having types double[], int, double, double.");
        } 
        assertEquals("Your method makeHistogram(double[], int, double, double) in class mini2.HipHipArray has the wrong return type.", int[].class, method.getReturnType());
        assertTrue("The modifiers for method makeHistogram(double[], int, double, double) in class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC|STATIC, method.getModifiers()), (PUBLIC|STATIC) == method.getModifiers());
      
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for(Class<?> exception : exceptions) {
          assertFalse("The specification requires method makeHistogram(double[], int, double, double) in class mini2.HipHipArray to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("isPermutation", int[].class);
        } catch(NoSuchMethodException e){
          fail("You need a isPermutation method in class mini2.HipHipArray taking 1 argument, having type int[].");
        } 
        assertEquals("Your method isPermutation(int[]) in class mini2.HipHipArray has the wrong return type.", boolean.class, method.getReturnType());
        assertTrue("The modifiers for method isPermutation(int[]) in class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC|STATIC, method.getModifiers()), (PUBLIC|STATIC) == method.getModifiers());
      
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for(Class<?> exception : exceptions) {
          assertFalse("The specification requires method isPermutation(int[]) in class mini2.HipHipArray to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("createPalindrome", int[].class);
        } catch(NoSuchMethodException e){
          fail("You need a createPalindrome method in class mini2.HipHipArray taking 1 argument, having type int[].");
        } 
        assertEquals("Your method createPalindrome(int[]) in class mini2.HipHipArray has the wrong return type.", int[].class, method.getReturnType());
        assertTrue("The modifiers for method createPalindrome(int[]) in class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC|STATIC, method.getModifiers()), (PUBLIC|STATIC) == method.getModifiers());
      
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for(Class<?> exception : exceptions) {
          assertFalse("The specification requires method createPalindrome(int[]) in class mini2.HipHipArray to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("makeSieve", int.class, int[].class);
        } catch(NoSuchMethodException e){
          fail("You need a makeSieve method in class mini2.HipHipArray taking 2 arguments, having types int, int[].");
        } 
        assertEquals("Your method makeSieve(int, int[]) in class mini2.HipHipArray has the wrong return type.", boolean[].class, method.getReturnType());
        assertTrue("The modifiers for method makeSieve(int, int[]) in class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC|STATIC, method.getModifiers()), (PUBLIC|STATIC) == method.getModifiers());
      
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for(Class<?> exception : exceptions) {
          assertFalse("The specification requires method makeSieve(int, int[]) in class mini2.HipHipArray to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("removeDups", String[].class);
        } catch(NoSuchMethodException e){
          fail("You need a removeDups method in class mini2.HipHipArray taking 1 argument, having type java.lang.String[].");
        } 
        assertEquals("Your method removeDups(java.lang.String[]) in class mini2.HipHipArray has the wrong return type.", String[].class, method.getReturnType());
        assertTrue("The modifiers for method removeDups(java.lang.String[]) in class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC|STATIC, method.getModifiers()), (PUBLIC|STATIC) == method.getModifiers());
      
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for(Class<?> exception : exceptions) {
          assertFalse("The specification requires method removeDups(java.lang.String[]) in class mini2.HipHipArray to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("longestRun", int[].class);
        } catch(NoSuchMethodException e){
          fail("You need a longestRun method in class mini2.HipHipArray taking 1 argument, having type int[].");
        } 
        assertEquals("Your method longestRun(int[]) in class mini2.HipHipArray has the wrong return type.", int[].class, method.getReturnType());
        assertTrue("The modifiers for method longestRun(int[]) in class mini2.HipHipArray are not correct. " + getModifierDiff(PUBLIC|STATIC, method.getModifiers()), (PUBLIC|STATIC) == method.getModifiers());
      
        exceptions = Arrays.asList(method.getExceptionTypes());
        outlawedExceptions = Arrays.asList();
        for(Class<?> exception : exceptions) {
          assertFalse("The specification requires method longestRun(int[]) in class mini2.HipHipArray to handle and not throw " + exception.getName() + ".", outlawedExceptions.contains(exception));
        }
        
        
        // After every required signature is removed from this list, whatever is left counts as
        // added by the student and is checked below.
        LinkedList<Method> methods = new LinkedList<Method>();
        for(Method m : Class.forName("mini2.HipHipArray").getDeclaredMethods()) {
          methods.add(m);
        }
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("rotate", int[].class, int.class);
          methods.remove(method);
        } catch(NoSuchMethodException e) {}
        
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("shift", int[].class, int.class);
          methods.remove(method);
        } catch(NoSuchMethodException e) {}
        
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("makeHistogram", double[].class, int.class, double.class, double.class);
          methods.remove(method);
        } catch(NoSuchMethodException e) {}
        
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("isPermutation", int[].class);
          methods.remove(method);
        } catch(NoSuchMethodException e) {}
        
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("createPalindrome", int[].class);
          methods.remove(method);
        } catch(NoSuchMethodException e) {}
        
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("makeSieve", int.class, int[].class);
          methods.remove(method);
        } catch(NoSuchMethodException e) {}
        
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("removeDups", String[].class);
          methods.remove(method);
        } catch(NoSuchMethodException e) {}
        
        
        try {
          method = Class.forName("mini2.HipHipArray").getDeclaredMethod("longestRun", int[].class);
          methods.remove(method);
        } catch(NoSuchMethodException e) {}
        
        
        for(Method m : methods) {
          // Compiler-generated synthetic and bridge methods and any method named main are let
          // through, as are private and protected ones; public and package-level additions fail.
          if(!m.isSynthetic() && !m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
            // The parameter list reuses getTypesList and strips the ".class" suffixes so the
            // message reads like a method signature.
            fail(String.format("Method mini2.HipHipArray.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
          }
        }
      
    }
  }
}
