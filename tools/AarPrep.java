/*
 * Turns a list of AARs, the app's res and its manifest into merged class trees, an app.ap_
 * resource package, compiled R classes and a Robolectric config, all driven from main. main parses
 * its k=v arguments into the shared map a and sets out before anything else runs, because
 * buildSupplement and log read those statics. External tools go through run and capture, which
 * start a process and fail the whole run on a nonzero exit. Every message collects in LOG, which
 * main writes to aar-prep.log only after the last step succeeds.
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Maven-side stand-in for the Android Gradle plugin's resource pipeline (run with `java AarPrep.java k=v ...`).
 * 1. explodes every AAR, merges its classes.jar + libs/*.jar into classes (test-only AARs into testClasses);
 * 2. copies each AAR's res/, dropping qualifier folders above -v{maxSdk} and inlining <macro>s (aapt2 of Android 10
 *    knows neither); 3. builds a tiny "android" supplement APK for framework attrs/colors newer than
 *    framework-res.apk (ids from android-all's android.R); 4. aapt2 compile per library + app, aapt2 link ->
 *    app.ap_ + R.java for the app and every library package; 5. javac R.java into classes;
 *    6. writes com/android/tools/test_config.properties for Robolectric.
 */
public class AarPrep {
  /**
   * Each argument splits at its first '=': "out=/tmp/x=y" stores key "out" with value "/tmp/x=y",
   * and a later duplicate key replaces an earlier one.
   */
  static Map<String, String> a = new HashMap<>();
  static Path out;

  public static void main(String[] args) throws Exception {
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    out = Paths.get(a.get("out"));
    Path classes = Paths.get(a.get("classes")), testClasses = Paths.get(a.get("testClasses"));
    String aapt2 = a.getOrDefault("aapt2", "aapt2");
    int maxSdk = Integer.parseInt(a.getOrDefault("maxSdk", "29"));
    // Main AARs come first, then test AARs not already listed: main [x.aar, y.aar] and test
    // [y.aar, z.aar] give [x.aar, y.aar, z.aar].
    List<String> mainAars = split(a.get("aarsMain")), allAars = split(a.get("aarsTest"));
    List<String> aars = new ArrayList<>(mainAars);
    for (String s : allAars) if (!aars.contains(s)) aars.add(s);

    // 1. explode + merge classes
    List<Path> libDirs = new ArrayList<>();
    for (int i = 0; i < aars.size(); i++) {
      Path aar = Paths.get(aars.get(i));
      // The zero-padded index keeps two AARs with the same file name apart and makes directory
      // order follow list order: index 7 and core-1.0.aar give "007-core-1.0".
      Path dir = out.resolve("aar").resolve(String.format("%03d-%s", i, aar.getFileName().toString().replaceAll("\\.aar$", "")));
      unzip(aar, dir, n -> true);
      Path dest = mainAars.contains(aars.get(i)) ? classes : testClasses;
      List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
      if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      // Jar manifests, module descriptors and signature files are kept out of the merged tree,
      // where entries from later jars overwrite earlier ones of the same name.
      for (Path j : jars) if (Files.exists(j))
        unzip(j, dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class") && !n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)"));
      // libDirs keeps the order of aars, which the -R reversal in the link step depends on.
      libDirs.add(dir);
    }

    // 2. copy res (drop -vNN > maxSdk), collect packages, inline macros
    Path resRoot = out.resolve("res");
    // The res tree is rebuilt from nothing so folders from an earlier run cannot reach aapt2.
    deleteTree(resRoot);
    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    for (Path lib : libDirs) {
      Path res = lib.resolve("res");
      if (!Files.isDirectory(res)) continue;
      List<Path> qdirs;
      // Sorting makes the copy order, and so the macro scan order, the same on every run.
      try (Stream<Path> s = Files.list(res)) { qdirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
      boolean any = false;
      for (Path q : qdirs) {
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(q.getFileName().toString());
        // Only a trailing -vNN counts: with maxSdk 29, values-v31 is dropped, while values-v21 and
        // plain values are kept.
        if (m.find() && Integer.parseInt(m.group(1)) > maxSdk) { log("dropped " + lib.getFileName() + "/res/" + q.getFileName()); continue; }
        try (Stream<Path> s = Files.list(q)) { if (s.findAny().isEmpty()) continue; }
        copyTree(q, resRoot.resolve(lib.getFileName()).resolve(q.getFileName()));
        any = true;
      }
      // A library with no kept folder contributes neither a res dir nor its package to
      // --extra-packages.
      if (!any) continue;
      resDirs.add(resRoot.resolve(lib.getFileName()));
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
      if (m.find()) packages.add(m.group(1));
    }
    // Macro definitions from all libraries share one map, so a name defined twice keeps the value
    // of whichever file Files.walk reaches last.
    Map<String, String> macros = new HashMap<>();
    Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    List<Path> xmls = new ArrayList<>();
    try (Stream<Path> s = Files.walk(resRoot)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
    for (Path f : xmls) {
      String t = Files.readString(f);
      if (!t.contains("<macro ")) continue;
      Matcher m = macroDef.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2));
      // Definitions are stripped in the same pass that collects them; references are replaced only
      // afterwards, once every definition is known.
      Files.writeString(f, macroDef.matcher(t).replaceAll(""));
    }
    if (!macros.isEmpty()) {
      for (Path f : xmls) {
        String t = Files.readString(f);
        if (!t.contains("@macro/")) continue;
        // quoteReplacement makes any '$' or '\' in a macro's value literal text rather than a
        // group reference.
        Files.writeString(f, Pattern.compile("@macro/([\\w.]+)").matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1)))));
      }
      log("inlined " + macros.size() + " <macro>s");
    }

    // 3. framework supplement: android:* names used by any res but absent from framework-res.apk
    Path appRes = Paths.get(a.get("appRes")), manifest = Paths.get(a.get("manifest"));
    String framework = a.get("framework");
    if (!Files.exists(Paths.get(framework))) throw new IllegalStateException(framework + " missing: apt-get install aapt android-framework-res");
    List<String> includes = new ArrayList<>(List.of("-I", framework));
    // A null supplement means every android: name used is already in framework-res.apk, so only
    // that file is included.
    Path sup = buildSupplement(aapt2, framework, resRoot, appRes);
    if (sup != null) includes.addAll(List.of("-I", sup.toString()));

    // 4. aapt2 compile (parallel) + link
    Path flat = out.resolve("flat");
    deleteTree(flat);
    Files.createDirectories(flat);
    // At least two threads, even on a one-core machine.
    ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    List<Future<?>> fs = new ArrayList<>();
    List<Path> flats = new ArrayList<>();
    List<Path> all = new ArrayList<>(resDirs);
    if (Files.isDirectory(appRes)) all.add(appRes);
    for (int i = 0; i < all.size(); i++) {
      // The app's res dir is appended last, so index resDirs.size() is reached only by it; library
      // zips take their directory names, which the index prefix keeps unique.
      Path d = all.get(i), z = flat.resolve(i == resDirs.size() ? "app.zip" : d.getFileName() + ".zip");
      flats.add(z);
      fs.add(pool.submit(() -> { run(aapt2, "compile", "--dir", d.toString(), "-o", z.toString()); return null; }));
    }
    pool.shutdown(); // no new work; lets the JVM exit when a compile fails
    // get rethrows a failed compile as an ExecutionException, stopping main before link runs.
    for (Future<?> f : fs) f.get();
    Path gen = Paths.get(a.get("gen")), apk = out.resolve("app.ap_");
    deleteTree(gen);
    Files.createDirectories(gen);
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "--manifest", manifest.toString(),
        "--java", gen.toString(), "--auto-add-overlay"));
    link.addAll(includes);
    // extraPackages is colon separated; the LinkedHashSet drops packages already found in the
    // manifests.
    if (a.containsKey("extraPackages")) packages.addAll(split(a.get("extraPackages"), ":"));
    if (!packages.isEmpty()) link.addAll(List.of("--extra-packages", String.join(":", packages)));
    // resource ids that the code writes as numbers keep their values
    if (a.containsKey("stableIds") && Files.exists(Paths.get(a.get("stableIds")))) link.addAll(List.of("--stable-ids", a.get("stableIds")));
    // aapt2: later -R overrides earlier. Maven lists dependents before dependencies, so reverse; app last.
    for (int i = resDirs.size() - 1; i >= 0; i--) link.addAll(List.of("-R", flats.get(i).toString()));
    // The app's compiled zip exists only when appRes was a directory; added last, it overrides
    // every library: with 3 res dirs and 4 zips, flats[3] is the app's.
    if (flats.size() > resDirs.size()) link.addAll(List.of("-R", flats.get(resDirs.size()).toString()));
    for (Path lib : libDirs) if (Files.isDirectory(lib.resolve("assets"))) link.addAll(List.of("-A", lib.resolve("assets").toString()));
    if (a.containsKey("appAssets") && Files.isDirectory(Paths.get(a.get("appAssets")))) link.addAll(List.of("-A", a.get("appAssets")));
    log("link: " + String.join(" ", link));
    run(link.toArray(new String[0]));

    // 5. compile R.java (app + library packages) into classes
    List<String> rs;
    // gen holds one R.java per package that aapt2 generated.
    try (Stream<Path> s = Files.walk(gen)) { rs = s.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList()); }
    // -proc:none skips annotation processing, and --release 8 makes class files for Java 8.
    List<String> jc = new ArrayList<>(List.of("-nowarn", "-proc:none", "-encoding", "UTF-8", "--release", "8", "-d", classes.toString()));
    jc.addAll(rs);
    int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, jc.toArray(new String[0]));
    if (rc != 0) throw new IllegalStateException("javac R failed");

    // 6. Robolectric build-system config
    String pkg = matchOne(Files.readString(manifest), "package=\"([^\"]+)\"");
    // Placed under testClasses so the file is on the test classpath.
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
    p.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    p.setProperty("android_custom_package", pkg);
    try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, null); }
    log(aars.size() + " AARs, " + resDirs.size() + " with res, " + rs.size() + " R.java -> " + apk);
    Files.writeString(out.resolve("aar-prep.log"), LOG);
  }

  static Path buildSupplement(String aapt2, String framework, Path... roots) throws Exception {
    Set<String> fw = new HashSet<>();
    // Only resources of package 0x01, the framework's, are recorded, as "type/name".
    Pattern dumped = Pattern.compile("resource 0x01\\w+ (\\w+)/(\\S+)");
    for (String line : capture(aapt2, "dump", "resources", framework).split("\n")) {
      Matcher m = dumped.matcher(line);
      if (m.find()) fw.add(m.group(1) + "/" + m.group(2));
    }
    Set<String> used = new TreeSet<>();
    // Groups 1 and 2 read references such as @android:color/white or ?android:textColorPrimary,
    // where a missing type means attr; group 3 reads attributes written as android:foo=, and group
    // 4 reads style items named "android:foo".
    Pattern ref = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)|\\bandroid:(\\w+)\\s*=|name=\"android:(\\w+)\"");
    for (Path root : roots) {
      if (!Files.isDirectory(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml"))::iterator) {
          Matcher m = ref.matcher(Files.readString(f));
          while (m.find()) {
            if (m.group(2) != null) used.add((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2));
            else used.add("attr/" + (m.group(3) != null ? m.group(3) : m.group(4)));
          }
        }
      }
    }
    used.removeIf(fw::contains);
    if (used.isEmpty()) return null;
    StringBuilder x = new StringBuilder("<resources>\n");
    // The null parent means names are looked up only in the android-all jar, not on this tool's
    // own classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {Paths.get(a.get("androidAll")).toUri().toURL()}, null)) {
      for (String u : used) {
        String type = u.substring(0, u.indexOf('/')), name = u.substring(u.indexOf('/') + 1);
        int id;
        // R fields use underscores where resource names have dots, so style Theme.Material is
        // looked up as Theme_Material; a name not found is logged and skipped.
        try { id = cl.loadClass("android.R$" + type).getField(name.replace('.', '_')).getInt(null); }
        catch (ReflectiveOperationException e) { log("not public in android-all either: android:" + u); continue; }
        // Each entry gets a placeholder value of its type, enough for the link to resolve the
        // name.
        String def = switch (type) {
          case "attr" -> "<attr name=\"" + name + "\"/>";
          case "color" -> "<color name=\"" + name + "\">#FF000000</color>";
          case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
          case "style" -> "<style name=\"" + name + "\"/>";
          case "string" -> "<string name=\"" + name + "\"></string>";
          case "bool" -> "<bool name=\"" + name + "\">false</bool>";
          case "integer" -> "<integer name=\"" + name + "\">0</integer>";
          case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
          default -> "<item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
        };
        // The public declaration pins each entry to the id android-all uses; %08x pads it, so 0x1
        // prints as 0x00000001.
        x.append("  ").append(def).append(String.format("\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
        log("supplement android:" + u + String.format(" = 0x%08x", id));
      }
    }
    Path dir = out.resolve("android-sup");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), x.append("</resources>\n"));
    // Declaring package android puts the supplement's entries in the android namespace, alongside
    // the framework's.
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    run(aapt2, "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("res.zip").toString());
    run(aapt2, "link", "-o", dir.resolve("android-sup.apk").toString(), "--manifest", dir.resolve("AndroidManifest.xml").toString(), dir.resolve("res.zip").toString());
    return dir.resolve("android-sup.apk");
  }

  /**
   * The separator is a regex, and an empty or blank input gives an empty list.
   */
  static List<String> split(String s, String sep) {
    return s == null || s.isBlank() ? List.of() : Arrays.asList(s.split(sep));
  }

  static List<String> split(String s) {
    if (s == null || s.isBlank()) return new ArrayList<>();
    // Only .aar entries are kept: "a.aar:b.jar" on a colon-separated platform gives [a.aar].
    return Arrays.stream(s.split(File.pathSeparator)).filter(x -> x.endsWith(".aar")).collect(Collectors.toList());
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        Path t = dest.resolve(e.getName()).normalize();
        // An entry whose normalized path leaves dest, such as "../x", is skipped.
        if (!t.startsWith(dest)) continue;
        Files.createDirectories(t.getParent());
        // An existing file is overwritten, so the last jar to hold an entry wins.
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        // The relative path goes through toString so it resolves even when from and to lie on
        // different file systems.
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order visits children before their parents, so each directory is already empty when
    // it is deleted.
    try (Stream<Path> s = Files.walk(p)) { for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(x); }
  }

  static String matchOne(String s, String re) {
    Matcher m = Pattern.compile(re).matcher(s);
    if (!m.find()) throw new IllegalStateException("no " + re);
    return m.group(1);
  }

  static void run(String... cmd) throws Exception {
    // Output is logged only when the tool printed something.
    String o = capture(cmd);
    if (!o.isBlank()) log(o.strip());
  }

  static String capture(String... cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // stderr is merged into stdout and read to the end before waitFor, so a process writing a lot
    // cannot block on a full pipe.
    String o = new String(p.getInputStream().readAllBytes());
    // The command is cut to 400 characters in the message; the tool's full output follows it.
    if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd).substring(0, Math.min(400, String.join(" ", cmd).length())) + "\n" + o);
    return o;
  }

  /**
   * Filled whether or not verbose is set; main writes it to aar-prep.log.
   */
  static final StringBuilder LOG = new StringBuilder();
  static void log(String s) {
    LOG.append(s).append('\n');
    // Messages reach the console only with verbose=true.
    if ("true".equals(a.get("verbose"))) System.out.println("[aar-prep] " + s);
  }
}
