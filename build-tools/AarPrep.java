// Single-file Java program (run with `java AarPrep.java ...`, JDK 11+), called by the pom
// in generate-sources. It does what the Android Gradle plugin would do for a Maven build:
//  1. explode every AAR (main scope and test-only scope),
//  2. copy classes.jar (+ libs/*.jar) contents of main AARs into target/classes and of
//     test-only AARs into target/test-classes (so javac, kotlinc and surefire all see them),
//  3. expand <macro> resources (aapt2 from Debian's Android 10 build does not know them),
//  4. aapt2 compile each AAR's res/ and the app's res/, aapt2 link them (libraries as
//     overlays in the given order, the app last) against an Android framework resource table,
//     giving target/resources.apk (for Robolectric) and a full symbol table,
//  5. write R.java for the app package (all symbols) and for each library package (only the
//     symbols of its own R.txt, with the final ids) and compile them into target/classes.
//
// Options: --main-aars DIR --test-aars DIR --work DIR --classes DIR --test-classes DIR
//          --res DIR --manifest FILE --package NAME --framework DIR|JAR (android-all jar, or a dir
//          with its AndroidManifest.xml + resources.arsc, that aapt2 can read) --apk FILE [--aapt2 PATH] [--min-sdk N]
//          [--target-sdk N] [--release N] [--assets DIR] [--skip-res AAR-NAME,...] (AARs whose resources are not
//          linked: Debian's aapt2 crashes on androidx.media 1.7.0's; the app names none of them)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class AarPrep {
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(req("work"));
    Path classes = Paths.get(req("classes"));
    Path testClasses = Paths.get(req("test-classes"));
    String aapt2 = opt.getOrDefault("aapt2", "aapt2");
    Files.createDirectories(work);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<Path> mainAars = listAars(opt.get("main-aars"));
    Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    List<Path> testAars = listAars(opt.get("test-aars")).stream()
        .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

    // 1-3: explode, copy classes, expand macros
    List<Path> libDirs = new ArrayList<>();
    for (Path aar : mainAars) libDirs.add(explode(aar, work, classes));
    for (Path aar : testAars) explode(aar, work, testClasses);

    // framework resource table for aapt2 -I: an apk holding only AndroidManifest.xml + resources.arsc
    Path fw = work.resolve("framework-res.apk");
    Path fwSrc = Paths.get(req("framework"));  // dir or jar holding AndroidManifest.xml + resources.arsc
    if (!Files.exists(fw) || Files.getLastModifiedTime(fw).compareTo(Files.getLastModifiedTime(fwSrc)) < 0) {
      try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(fw))) {
        for (String n : List.of("AndroidManifest.xml", "resources.arsc")) {
          byte[] b;
          if (Files.isDirectory(fwSrc)) b = Files.readAllBytes(fwSrc.resolve(n));
          else try (ZipFile in = new ZipFile(fwSrc.toFile())) {
            ZipEntry e = in.getEntry(n);
            if (e == null) throw new IllegalStateException(fwSrc + " has no " + n);
            b = in.getInputStream(e).readAllBytes();
          }
          ZipEntry o = new ZipEntry(n);
          o.setMethod(ZipEntry.STORED);
          o.setSize(b.length);
          CRC32 crc = new CRC32();
          crc.update(b);
          o.setCrc(crc.getValue());
          out.putNextEntry(o);
          out.write(b);
          out.closeEntry();
        }
      }
    }

    // 4: aapt2 compile + link
    Path flat = work.resolve("flat");
    Files.createDirectories(flat);
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", req("apk"), "-I", fw.toString(),
        "--manifest", req("manifest"), "--auto-add-overlay", "--no-version-vectors",
        "--min-sdk-version", opt.getOrDefault("min-sdk", "23"),
        "--target-sdk-version", opt.getOrDefault("target-sdk", "35"),
        "--output-text-symbols", work.resolve("R.txt").toString()));
    String stableIds = opt.get("stable-ids");
    if (stableIds != null) {
      checkStableIds(Paths.get(stableIds));
      link.add("--stable-ids");
      link.add(stableIds);
    }
    List<String> skipRes = Arrays.asList(opt.getOrDefault("skip-res", "").split(","));
    for (Path lib : libDirs) {
      Path res = lib.resolve("res");
      if (!Files.isDirectory(res) || isEmptyDir(res) || skipRes.contains(lib.getFileName().toString())) continue;
      Path z = flat.resolve(lib.getFileName() + ".zip");
      if (!Files.exists(z) || Files.getLastModifiedTime(z).compareTo(Files.getLastModifiedTime(lib.resolve(".exploded"))) < 0) {
        Files.deleteIfExists(z);
        run(List.of(aapt2, "compile", "--dir", res.toString(), "-o", z.toString()));
      }
      link.add("-R");
      link.add(z.toString());
    }
    String appRes = opt.get("res");
    if (appRes != null && Files.isDirectory(Paths.get(appRes)) && !isEmptyDir(Paths.get(appRes))) {
      Path z = flat.resolve("_app.zip");
      Files.deleteIfExists(z);
      run(List.of(aapt2, "compile", "--dir", appRes, "-o", z.toString()));
      link.add("-R");
      link.add(z.toString());
    }
    String assets = opt.get("assets");
    if (assets != null && Files.isDirectory(Paths.get(assets))) {
      link.add("-A");
      link.add(assets);
    }
    Files.createDirectories(Paths.get(req("apk")).toAbsolutePath().getParent());
    run(link);

    // 5: R classes
    Map<String, String> symbols = new LinkedHashMap<>(); // "type name" -> full R.txt line
    for (String l : Files.readAllLines(work.resolve("R.txt"))) {
      String[] p = l.split(" ", 4);
      if (p.length >= 4) symbols.put(p[1] + " " + p[2], l);
    }
    Path gen = work.resolve("r-src");
    deleteTree(gen);
    List<Path> sources = new ArrayList<>();
    sources.add(writeR(gen, req("package"), symbols.values()));
    Set<String> seenPkgs = new HashSet<>(Set.of(req("package")));
    int missing = 0;
    for (Path lib : libDirs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      Path rtxt = lib.resolve("R.txt");
      if (pkg == null || !Files.exists(rtxt) || !seenPkgs.add(pkg)) continue;
      List<String> lines = new ArrayList<>();
      for (String l : Files.readAllLines(rtxt)) {
        String[] p = l.split(" ", 4);
        if (p.length < 4) continue;
        String full = symbols.get(p[1] + " " + p[2]);
        if (full != null) lines.add(full);
        else missing++; // names from the library's compile-time deps that the chosen versions lack
      }
      if (!lines.isEmpty()) sources.add(writeR(gen, pkg, lines));
    }
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      List<String> jopts = List.of("-d", classes.toString(), "--release", opt.getOrDefault("release", "11"),
          "-implicit:none", "-nowarn");
      boolean ok = javac.getTask(null, fm, null, jopts, null,
          fm.getJavaFileObjectsFromPaths(sources)).call();
      if (!ok) throw new IllegalStateException("compiling R classes failed");
    }
    System.out.printf("AarPrep: %d main AARs, %d test-only AARs, %d R classes (%d library R.txt names"
        + " absent from the final table were left out), %d ms%n",
        mainAars.size(), testAars.size(), sources.size(), missing, System.currentTimeMillis() - t0);
  }

  /** aapt2 10 takes one type id per type, and silently writes a corrupt table when two types are
   *  pinned to the same type id; refuse both before linking. */
  static void checkStableIds(Path f) throws IOException {
    Pattern line = Pattern.compile("\\s*([^:\\s]+):([a-z-]+)/(\\S+)\\s*=\\s*0x([0-9a-fA-F]{8})\\s*");
    Map<String, Integer> typeToId = new HashMap<>();
    Map<Integer, String> idToType = new HashMap<>();
    Set<Integer> seen = new HashSet<>();
    int n = 0;
    for (String l : Files.readAllLines(f)) {
      n++;
      if (l.isBlank() || l.startsWith("#")) continue;
      Matcher m = line.matcher(l);
      if (!m.matches()) throw new IllegalStateException(f + ":" + n + ": not 'pkg:type/name = 0xPPTTEEEE': " + l);
      String type = m.group(2);
      int id = (int) Long.parseLong(m.group(4), 16);
      int typeId = (id >>> 16) & 0xff;
      Integer had = typeToId.putIfAbsent(type, typeId);
      if (had != null && had != typeId) throw new IllegalStateException(f + ":" + n + ": type " + type
          + " pinned to both 0x" + Integer.toHexString(had) + " and 0x" + Integer.toHexString(typeId));
      String other = idToType.putIfAbsent(typeId, type);
      if (other != null && !other.equals(type)) throw new IllegalStateException(f + ":" + n
          + ": type id 0x" + Integer.toHexString(typeId) + " given to both " + other + " and " + type);
      if (!seen.add(id)) throw new IllegalStateException(f + ":" + n + ": id 0x" + m.group(4) + " used twice");
    }
  }

  static String req(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v;
  }

  static List<Path> listAars(String dir) throws IOException {
    if (dir == null || !Files.isDirectory(Paths.get(dir))) return List.of();
    try (Stream<Path> s = Files.list(Paths.get(dir))) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  /** Unzips an AAR into work/NAME (once), copies its classes into classesDir, expands macros. */
  static Path explode(Path aar, Path work, Path classesDir) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    Path dir = work.resolve(name);
    Path stamp = dir.resolve(".exploded");
    if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
      deleteTree(dir);
      unzip(aar, dir, n -> true);
      expandMacros(dir.resolve("res"));
      Files.writeString(stamp, "");
    }
    // classes go in every time (target/classes may have been cleaned on its own)
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
      s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
    }
    for (Path j : jars) unzip(j, classesDir, n -> !n.equals("META-INF/MANIFEST.MF") && !n.startsWith("META-INF/versions/"));
    return dir;
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  /** aapt2 10 has no <macro>: inline each @macro/X reference and drop the definitions. */
  static void expandMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path p : xmls) {
      if (!p.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO_DEF.matcher(Files.readString(p));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    if (macros.isEmpty()) return;
    for (int pass = 0; pass < 5; pass++) { // macros may name macros
      boolean changed = false;
      for (Map.Entry<String, String> e : macros.entrySet()) {
        Matcher m = MACRO_REF.matcher(e.getValue());
        if (m.find()) {
          e.setValue(m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group()))));
          changed = true;
        }
      }
      if (!changed) break;
    }
    for (Path p : xmls) {
      String s = Files.readString(p);
      String t = MACRO_DEF.matcher(s).replaceAll("");
      t = MACRO_REF.matcher(t).replaceAll(r -> {
        String v = macros.get(r.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + r.group() + " in " + p);
        return Matcher.quoteReplacement(v);
      });
      if (!t.equals(s)) Files.writeString(p, t);
    }
  }

  static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = PKG.matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** Writes R.java for pkg from R.txt lines ("int attr x 0x7f01..." / "int[] styleable X { .. }"). */
  static Path writeR(Path gen, String pkg, Collection<String> lines) throws IOException {
    Map<String, List<String>> byType = new TreeMap<>();
    for (String l : lines) {
      String[] p = l.split(" ", 4);
      byType.computeIfAbsent(p[1], k -> new ArrayList<>())
          .add("    public static final " + p[0] + " " + p[2] + " = " + p[3] + ";");
    }
    StringBuilder sb = new StringBuilder("/* generated by AarPrep from aapt2's symbol table */\npackage ")
        .append(pkg).append(";\n\npublic final class R {\n");
    for (Map.Entry<String, List<String>> e : byType.entrySet()) {
      sb.append("  public static final class ").append(e.getKey()).append(" {\n");
      for (String f : e.getValue()) sb.append(f).append('\n');
      sb.append("  }\n");
    }
    sb.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, sb);
    return f;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) {
      return s.findAny().isEmpty();
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }

  static void run(List<String> cmd) throws IOException, InterruptedException {
    Process p;
    try {
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      throw new IOException("cannot run " + cmd.get(0) + " (Debian: apt-get install aapt)", e);
    }
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("exit " + rc + ": " + String.join(" ", cmd.subList(0, Math.min(6, cmd.size()))) + " ...");
  }
}
