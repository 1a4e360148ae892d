package mini2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static methods that work on arrays.
 */
public class HipHipArray {
  private HipHipArray() {
  }

  /**
   * Returns a new array holding arr followed by arr reversed without its
   * last element, so [1, 4, 3] gives [1, 4, 3, 4, 1].
   */
  public static int[] createPalindrome(int[] arr) {
    // Math.max keeps an empty arr from giving length -1, which would throw. A length of 3 gives 5.
    int[] result = new int[Math.max(0, 2 * arr.length - 1)];
    for (int i = 0; i < arr.length; i++) {
      result[i] = arr[i];
      // On the last pass, result.length - 1 - i equals i, so the middle element is written twice
      // with the same value.
      result[result.length - 1 - i] = arr[i];
    }
    return result;
  }

  /**
   * Counts how many of nums fall in each of numBins bins of equal width
   * over [min, max); values outside that range are left out.
   */
  public static int[] makeHistogram(double[] nums, int numBins, double min, double max) {
    int[] bins = new int[numBins];
    for (double num : nums) {
      // floor, not an int cast, so a value just below min gives -1 rather than 0. With min 0, max
      // 10 and 5 bins, 7.0 gives 3; max itself gives numBins and is dropped.
      int bin = (int) Math.floor((num - min) * numBins / (max - min));
      if (bin >= 0 && bin < numBins) {
        bins[bin]++;
      }
    }
    return bins;
  }

  /**
   * Returns true when an array of length n holds each of 0 to n - 1 exactly
   * once. arr is left unchanged.
   */
  public static boolean isPermutation(int[] arr) {
    boolean[] seen = new boolean[arr.length];
    for (int value : arr) {
      // The range test must come before seen[value] so that the lookup stays in bounds. A value
      // already seen is a repeat.
      if (value < 0 || value >= arr.length || seen[value]) {
        return false;
      }
      seen[value] = true;
    }
    return true;
  }

  /**
   * Returns an array of length n that is false at index 0 and at each
   * multiple 2k, 3k, ... of each k in arr, and true everywhere else.
   */
  public static boolean[] makeSieve(int n, int[] arr) {
    boolean[] sieve = new boolean[n];
    // Index 0 stays false.
    Arrays.fill(sieve, 1, n, true);
    for (int k : arr) {
      // Starting at 2k leaves k itself true. The k > 0 test skips zero, which would never advance,
      // and negatives, which would give negative indexes.
      for (int multiple = 2 * k; k > 0 && multiple < n; multiple += k) {
        sieve[multiple] = false;
      }
    }
    return sieve;
  }

  /**
   * Moves each element of arr k places to the right, wrapping around; a
   * negative k moves them left.
   */
  public static void rotate(int[] arr, int k) {
    // The copy is needed because writes land on places not yet read. floorMod keeps the index in
    // range: with length 5, i = 4 and k = -7, it gives 2.
    int[] copy = arr.clone();
    for (int i = 0; i < arr.length; i++) {
      arr[Math.floorMod(i + k, arr.length)] = copy[i];
    }
  }

  /**
   * Moves each element of arr k places to the right, dropping those that
   * fall off the end and setting the emptied places to 0; a negative k moves
   * them left.
   */
  public static void shift(int[] arr, int k) {
    // The copy keeps the original values for reading. With k = 2, arr[2] gets copy[0], and arr[0]
    // and arr[1] become 0.
    int[] copy = arr.clone();
    for (int i = 0; i < arr.length; i++) {
      int from = i - k;
      arr[i] = from >= 0 && from < arr.length ? copy[from] : 0;
    }
  }

  /**
   * Returns a new array with each string of arr once, in the order in which
   * it first appears.
   */
  public static String[] removeDups(String[] arr) {
    List<String> unique = new ArrayList<String>();
    for (String s : arr) {
      // contains compares with equals, so equal strings count as duplicates, and nulls are kept
      // once.
      if (!unique.contains(s)) {
        unique.add(s);
      }
    }
    return unique.toArray(new String[0]);
  }

  /**
   * Returns a new array holding the longest stretch of neighbours in arr
   * that never decreases; of stretches of equal length the first wins.
   */
  public static int[] longestRun(int[] arr) {
    int start = 0;
    int bestStart = 0;
    int bestLength = 0;
    for (int i = 0; i < arr.length; i++) {
      // A drop starts a new run at i. Equal neighbours continue the run.
      if (i > 0 && arr[i] < arr[i - 1]) {
        start = i;
      }
      // The strict > keeps the first of equal-length runs. An empty arr leaves bestLength 0 and
      // gives an empty array.
      if (i - start + 1 > bestLength) {
        bestStart = start;
        bestLength = i - start + 1;
      }
    }
    return Arrays.copyOfRange(arr, bestStart, bestStart + bestLength);
  }
}
