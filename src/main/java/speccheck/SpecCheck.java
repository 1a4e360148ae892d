package speccheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Runs the JUnit 4 checks of a spec checker in the order that their
 * {@link SpecCheckTest} gives, reports them, and packs a submission.
 */
public class SpecCheck {
  private SpecCheck() {
  }

  /**
   * Runs the checks of the given class and returns the report: a line for
   * each check, in order, or for the class when JUnit fails it as a whole,
   * then the points earned and the checks passed.
   */
  public static String grade(Class<?> checker) {
    // Insertion order is the run order, which is the sorted order, so the report follows it. A
    // null value means the check passed.
    final Map<Description, Failure> results = new LinkedHashMap<Description, Failure>();
    JUnitCore junit = new JUnitCore();
    junit.addListener(new RunListener() {
      @Override
      public void testStarted(Description check) {
        // null marks the check passing until testFailure replaces it. Replacing an existing key
        // keeps its place.
        results.put(check, null);
      }

      @Override
      public void testFailure(Failure failure) {
        // A class-level failure, such as a throwing @BeforeClass, never starts a check. It is
        // added here under the class description, has no SpecCheckTest and is worth 0 points.
        results.put(failure.getDescription(), failure);
      }
    });
    // Sorting reads order from each check's SpecCheckTest, so every check the class runs needs
    // one.
    Comparator<Description> byOrder = Comparator.comparingInt(check -> spec(check).order());
    junit.run(Request.aClass(checker).sortWith(byOrder));

    StringBuilder report = new StringBuilder();
    int points = 0;
    int possible = 0;
    int passed = 0;
    for (Map.Entry<Description, Failure> result : results.entrySet()) {
      SpecCheckTest spec = spec(result.getKey());
      int nPoints = spec == null ? 0 : spec.nPoints();
      // trim drops the trailing space of a msg, so "passes. " prints as "passes.".
      String msg = spec == null ? result.getKey().getDisplayName() : spec.msg().trim();
      possible += nPoints;
      if (result.getValue() == null) {
        points += nPoints;
        passed++;
        report.append("PASS  ").append(msg).append('\n');
      } else {
        Throwable reason = result.getValue().getException();
        // An AssertionError shows only its message. Any other throwable shows its class name and
        // message, as in "java.lang.IllegalStateException: boom".
        report.append("FAIL  ").append(msg).append(" -- ")
            .append(reason instanceof AssertionError ? reason.getMessage() : reason).append('\n');
      }
    }
    // results.size() counts class-level failures too, so a class whose setup fails reports "0 of 1
    // checks".
    report.append(String.format("%d of %d points; %d of %d checks passed\n",
        points, possible, passed, results.size()));
    return report.toString();
  }

  /**
   * Runs the checks as grade does and prints the report; writes
   * zipName.zip in the working directory, holding each file as
   * packageName/its name, unless a file is missing; then shows the report in
   * a dialog.
   */
  public static void testAndZip(Class<?> checker, String zipName, String packageName, String... files) {
    String report = grade(checker);
    List<String> missing = new ArrayList<String>();
    for (String file : files) {
      // Every file is checked before the zip is opened, so a missing file means no zip is created
      // at all.
      if (!new File(file).isFile()) {
        missing.add(file);
      }
    }
    File zip = new File(zipName + ".zip").getAbsoluteFile();
    if (!missing.isEmpty()) {
      report += "No zip written: missing " + String.join(", ", missing) + "\n";
    } else {
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
        for (String file : files) {
          // Only the file's base name is kept, so two files with the same name give a duplicate
          // entry, which surfaces as an IOException.
          out.putNextEntry(new ZipEntry(packageName + "/" + new File(file).getName()));
          Files.copy(Paths.get(file), out);
        }
        report += "Zip written to " + zip + "\n";
      } catch (IOException e) {
        report += "Could not write " + zip + ": " + e + "\n";
      }
    }
    System.out.print(report);
    JTextArea text = new JTextArea(report, 30, 100);
    text.setEditable(false);
    // This blocks until the dialog is closed, so testAndZip returns only then.
    JOptionPane.showMessageDialog(null, new JScrollPane(text), zipName, JOptionPane.PLAIN_MESSAGE);
  }

  private static SpecCheckTest spec(Description check) {
    return check.getAnnotation(SpecCheckTest.class);
  }
}
