/*
 * Tests SpecCheck on nested JUnit fixtures and on the zip it writes. grade runs on a fixture whose
 * checks are declared out of order and on one whose class setup throws, and each report is
 * compared in full. testAndZip runs through submit, which starts it on its own thread, polls for
 * the dialog it shows, disposes that dialog and waits for the thread to end.
 */
package speccheck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import mini2.SpecChecker;

public class SpecCheckTests {
  private static final String SOURCE = "src/main/java/mini2/HipHipArray.java";
  private static final File ZIP = new File("SUBMIT_THIS_mini2.zip");

  /** Checks given out of order: grade must sort them by their order. */
  public static class Fixture {
    @SpecCheckTest(order = 3, nPoints = 4, msg = "throws. ")
    @Test
    public void throwing() {
      throw new IllegalStateException("boom");
    }

    @SpecCheckTest(order = 2, nPoints = 3, msg = "fails. ")
    @Test
    public void failing() {
      fail("wrong answer");
    }

    @SpecCheckTest(order = 1, nPoints = 2, msg = "passes. ")
    @Test
    public void passing() {
    }
  }

  /** A checker whose class setup fails: JUnit fails the class, not a check. */
  public static class BrokenFixture {
    @BeforeClass
    public static void setUp() {
      throw new IllegalStateException("no setup");
    }

    @SpecCheckTest(order = 1, nPoints = 2, msg = "passes. ")
    @Test
    public void passing() {
    }
  }

  @Test
  public void gradeListsChecksInOrderWithReasonsAndCountsPassedPoints() {
    // With setup failing, the report has one FAIL line naming the class and counts one check, with
    // zero of zero points.
    assertEquals("FAIL  speccheck.SpecCheckTests$BrokenFixture -- java.lang.IllegalStateException: no setup\n"
        + "0 of 0 points; 0 of 1 checks passed\n", SpecCheck.grade(BrokenFixture.class));
    // Points come from passing checks only, 2 of 2 + 3 + 4 = 9; a failed assertion shows its
    // message, a thrown exception its class and message.
    assertEquals("PASS  passes.\n"
        + "FAIL  fails. -- wrong answer\n"
        + "FAIL  throws. -- java.lang.IllegalStateException: boom\n"
        + "2 of 9 points; 1 of 3 checks passed\n", SpecCheck.grade(Fixture.class));
  }

  @Test
  public void testAndZipZipsTheSourceUnderItsPackage() throws Exception {
    // Removes any zip left from an earlier run, so the reads below see only this run's output.
    ZIP.delete();
    submit(SOURCE);
    try (ZipFile zip = new ZipFile(ZIP)) {
      assertArrayEquals(Files.readAllBytes(Paths.get(SOURCE)),
          zip.getInputStream(zip.getEntry("mini2/HipHipArray.java")).readAllBytes());
    } finally {
      ZIP.delete();
    }
  }

  @Test
  public void testAndZipWritesNoZipWhenAFileIsMissing() throws Exception {
    ZIP.delete();
    submit("src/main/java/mini2/Missing.java");
    assertFalse(ZIP.exists());
  }

  /** Runs testAndZip off the Swing thread, waits for its dialog and closes it. */
  private static void submit(String file) throws Exception {
    Thread run = new Thread(() -> SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_mini2", "mini2", file));
    run.start();
    JDialog dialog = null;
    // Polls every 100 ms for up to 600 tries, about a minute, and stops early if the thread ends
    // without showing a dialog.
    for (int tries = 0; dialog == null && tries < 600 && run.isAlive(); tries++) {
      Thread.sleep(100);
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) {
          dialog = (JDialog) window;
        }
      }
    }
    assertNotNull("no dialog was shown", dialog);
    // Disposes the dialog on the Swing event thread, as Swing components should be.
    SwingUtilities.invokeAndWait(dialog::dispose);
    run.join(10000);
    assertFalse("testAndZip did not return when its dialog closed", run.isAlive());
  }
}
