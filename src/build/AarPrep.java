// Build helper, run by maven-antrun-plugin with the Java 11+ source launcher (no compile step).
// args: <dir with *.aar> <work dir> <classes output dir>
// 1. Jetifier rewrites android.support.* references to androidx.* in every AAR (unchanged AARs are copied).
// 2. Each AAR is unpacked to <work>/<name>/; its classes.jar and libs/*.jar are extracted into <classes>.
// 3. Writes <work>/aapt-res.txt ("-S dir" per AAR with resources) and <work>/extra-packages.txt
//    (package names, from AndroidManifest.xml, of AARs with a non-empty R.txt) for the aapt call.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
  public static void main(String[] args) throws Exception {
    // Arguments are the AAR directory, the work directory and the classes output directory, in
    // that order.
    Path in = Paths.get(args[0]), work = Paths.get(args[1]), classes = Paths.get(args[2]);
    Path jetified = work.resolve("jetified");
    Files.createDirectories(jetified);
    Files.createDirectories(classes);
    Set<FileMapping> mappings = new LinkedHashSet<>();
    List<Path> aars = new ArrayList<>();
    // Directory streams list entries in no fixed order, so the sort makes the -S list and the
    // package list the same on every run.
    try (DirectoryStream<Path> ds = Files.newDirectoryStream(in, "*.aar")) { for (Path p : ds) aars.add(p); }
    Collections.sort(aars);
    // Each AAR maps to a file of the same name under jetified; the unpack loop below reads it back
    // by that name.
    for (Path p : aars) mappings.add(new FileMapping(p.toFile(), jetified.resolve(p.getFileName()).toFile()));
    Processor.Companion
        .createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
        .transform2(mappings, true, false);

    StringBuilder res = new StringBuilder(), pkgs = new StringBuilder();
    Pattern pkg = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
    for (Path p : aars) {
      // Strips only a trailing ".aar", so "core.aar" unpacks to <work>/core.
      String name = p.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = work.resolve(name);
      unzip(jetified.resolve(p.getFileName()), dir, false);
      Path cj = dir.resolve("classes.jar");
      // Jars unpack into one shared directory: an entry of a later jar overwrites an earlier one
      // with the same path.
      if (Files.exists(cj)) unzip(cj, classes, true);
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs))
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) { for (Path j : ds) unzip(j, classes, true); }
      Path r = dir.resolve("res");
      // A missing or empty res directory adds no -S argument.
      if (Files.isDirectory(r) && Files.list(r).findAny().isPresent()) res.append("-S ").append(r.toAbsolutePath()).append(' ');
      Path rtxt = dir.resolve("R.txt");
      // An empty R.txt adds no package. The manifest must exist here, or reading it throws.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = pkg.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        // Only the first package="..." match counts. Names are joined by ':', e.g. "a.b:c.d".
        if (m.find()) pkgs.append(pkgs.length() == 0 ? "" : ":").append(m.group(1));
      }
    }
    // The trim drops the space left after the last -S path.
    Files.writeString(work.resolve("aapt-res.txt"), res.toString().trim());
    Files.writeString(work.resolve("extra-packages.txt"), pkgs.toString());
  }

  static void unzip(Path zip, Path dest, boolean classesOnly) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        // Every jar has a manifest at the same path, so in the shared classes directory they would
        // overwrite each other.
        if (classesOnly && e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
        Path out = dest.resolve(e.getName()).normalize();
        // Entries whose normalized path leaves dest, such as "../x", are skipped.
        if (!out.startsWith(dest)) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        // Zips may list a file without a separate entry for its directory.
        Files.createDirectories(out.getParent());
        // Copying from the ZipInputStream reads only the current entry's bytes.
        Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
