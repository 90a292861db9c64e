// The Android part of the Maven build (run by pom.xml at generate-sources): jetifies the support-library AARs,
// links the app's and the AARs' res with Debian's aapt into R classes and a resource apk, writes an R class for
// each AAR's package, puts the AARs' classes beside the app's classes, and points Robolectric at the result.
// Arguments: <project dir> <build dir>; the AARs are in <build dir>/aars, with those of the tests in aars-test.

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AndroidBuild {

    /**
     * Given to aapt with -I, so the app's and the libraries' resources can refer to android:
     * attributes and resources without packaging them.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Fills ${applicationId} in the manifest, is never given a library R class of its own, and is
     * the package named to Robolectric as the one holding R.
     */
    static final String APP_PACKAGE = "com.brinevo.shop";
    /** AARs built on the old support library. */
    static final List<String> JETIFY = List.of("refresh-");
    /** What a library manifest's application element holds. */
    static final Pattern APPLICATION = Pattern.compile("<application[^>]*>([\\s\\S]*?)</application>");

    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path build = Path.of(args[1]);
        Path out = build.resolve("android");
        Path generated = build.resolve("generated-sources/r");
        // Both trees are rebuilt from scratch, so an AAR or resource dropped since the last run
        // leaves no res copy or R class behind.
        deleteTree(out);
        deleteTree(generated);
        Files.createDirectories(out);

        // Main AARs come first, sorted by path; a test AAR with the same file name as a main one
        // is dropped, so that library is unpacked only once, into classes.
        List<Path> aars = list(build.resolve("aars"), ".aar");
        List<String> mainNames = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toList());
        for (Path aar : list(build.resolve("aars-test"), ".aar")) {
            if (!mainNames.contains(aar.getFileName().toString())) {
                aars.add(aar);
            }
        }
        // Created on first need, so a build with no matching AAR never loads the jetifier's
        // config.
        Processor jetifier = null;
        List<Path> libRes = new ArrayList<>();
        Map<String, Path> libSymbols = new TreeMap<>();
        StringBuilder libEntries = new StringBuilder();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // Whether an AAR is test-only depends solely on the folder it was listed from.
            boolean test = aar.getParent().getFileName().toString().equals("aars-test");
            if (JETIFY.stream().anyMatch(name::startsWith)) {
                if (jetifier == null) {
                    jetifier = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null);
                }
                Path jetified = out.resolve("jetified").resolve(aar.getFileName());
                Files.createDirectories(jetified.getParent());
                // From here on aar names the transformed copy, so both the classes and the res
                // used below come from the jetified archive.
                jetifier.transform(Set.of(new FileMapping(aar.toFile(), jetified.toFile())), false);
                aar = jetified;
            }
            Path dir = out.resolve("aar").resolve(name);
            unzip(aar, dir);
            // Test AARs unpack into test-classes and main ones into classes, so their classes sit
            // beside the project's own compiled classes in the build directory.
            Path classes = build.resolve(test ? "test-classes" : "classes");
            if (Files.exists(dir.resolve("classes.jar"))) {
                unzip(dir.resolve("classes.jar"), classes);
            }
            // Jars bundled under libs are merged in as well; unzip replaces existing entries, so
            // when two archives hold the same class the one processed later wins.
            for (Path jar : list(dir.resolve("libs"), ".jar")) {
                unzip(jar, classes);
            }
            // Test AARs stop here: their res, manifest entries and symbols stay out of the aapt
            // link and out of the generated R classes.
            if (test) {
                continue;
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                Path res = out.resolve("res").resolve(name);
                copyRes(dir.resolve("res"), res);
                libRes.add(res);
            }
            // The body of the first application element is appended as raw text, in AAR order, so
            // the library's components end up in the merged manifest.
            Matcher entries = APPLICATION.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (entries.find()) {
                libEntries.append(entries.group(1));
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library without a package, with the app's package or without R.txt gets no R
            // class; if two AARs share a package, merge keeps the R.txt met first, and the TreeMap
            // then writes the packages in name order.
            if (pkg != null && !pkg.equals(APP_PACKAGE) && Files.exists(dir.resolve("R.txt"))) {
                libSymbols.merge(pkg, dir.resolve("R.txt"), (a, b) -> a);
            }
        }

        // The manifest as Gradle would merge it: the libraries' application entries added, the placeholders filled in.
        String manifest = Files.readString(project.resolve("src/main/AndroidManifest.xml"))
                .replace("</application>", libEntries + "</application>").replace("${applicationId}", APP_PACKAGE);
        Path mergedManifest = out.resolve("AndroidManifest.xml");
        Files.writeString(mergedManifest, manifest);

        // -m places R.java in package folders under -J, --auto-add-overlay lets later -S folders
        // add resources the first lacks, and --output-text-symbols writes the R.txt in out that is
        // read after the link.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", mergedManifest.toString(), "-I", FRAMEWORK_RES,
                "-J", generated.toString(), "-F", out.resolve("resources.apk").toString(),
                "--output-text-symbols", out.toString()));
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.addAll(List.of("-A", assets.toString()));
        }
        Path appRes = project.resolve("src/main/res");
        // aapt gives the first -S folder that defines a resource precedence, so the app's res goes
        // in first and overrides same-named library resources.
        if (Files.isDirectory(appRes)) {
            cmd.addAll(List.of("-S", appRes.toString()));
        }
        // Library folders follow in AAR order, so an earlier library's resource wins over a later
        // one's with the same name.
        for (Path res : libRes) {
            cmd.addAll(List.of("-S", res.toString()));
        }
        Files.createDirectories(generated);
        // inheritIO sends aapt's messages to the build's own output; a non-zero exit throws before
        // any library R class or Robolectric config is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Keyed by type and name, e.g. the line "int string title 0x7f0e0001" is stored under
        // "string title"; the split limit of 4 keeps a styleable array's braces and commas whole
        // in the last field, and every line is expected to have at least three fields.
        Map<String, String> merged = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            merged.put(f[1] + " " + f[2], line);
        }
        for (Map.Entry<String, Path> lib : libSymbols.entrySet()) {
            // Each library R is built from the ids of this single link, so library code and app
            // code agree on every resource id.
            writeLibraryR(lib.getKey(), lib.getValue(), merged, generated);
        }

        Path config = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Robolectric reads this properties file from the test classpath; it points at the merged
        // manifest, the linked resource apk and the package of R.
        Files.writeString(config, "android_merged_manifest=" + mergedManifest + "\n"
                + "android_resource_apk=" + out.resolve("resources.apk") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** An R class for a library package: the entries of its own R.txt, with the ids of the merged link. */
    static void writeLibraryR(String pkg, Path symbols, Map<String, String> merged, Path generated)
            throws IOException {
        // A TreeMap, so the nested classes come out in type order, e.g. attr before id before
        // string, while the fields inside each keep the order of the library's R.txt.
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(symbols)) {
            String[] f = line.split(" ", 4);
            // Lines with fewer than four fields, such as blank ones, are skipped.
            if (f.length < 4) {
                continue;
            }
            // The library's own R.txt holds the ids from its own build; the merged line supplies
            // the id this link assigned to the same type and name.
            String mergedLine = merged.get(f[1] + " " + f[2]);
            // An int styleable entry is an index into its styleable array; when the merged file
            // lacks it, the library's own line is used unchanged, while any other entry the link
            // lacks is left out of the class.
            if (mergedLine == null && f[1].equals("styleable") && f[0].equals("int")) {
                mergedLine = line;
            }
            if (mergedLine != null) {
                String[] m = mergedLine.split(" ", 4);
                // The type (int or int[]) and the value come from the merged line; the fields are
                // static but not final, so under Java's rules they are not compile-time constants.
                byType.computeIfAbsent(f[1], k -> new ArrayList<>())
                        .add("        public static " + m[0] + " " + m[2] + " = " + m[3] + ";");
            }
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> type : byType.entrySet()) {
            src.append("    public static final class ").append(type.getKey()).append(" {\n");
            type.getValue().forEach(l -> src.append(l).append('\n'));
            src.append("    }\n");
        }
        src.append("}\n");
        // For example, package a.b.c is written to a/b/c/R.java under generated.
        Path file = generated.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.toString());
    }

    /**
     * Group 1 is the attribute name, group 3 the tag name of the wrapped element, and the \3
     * backreference makes group 2 run from that element's start tag to its first matching close
     * tag.
     */
    static final Pattern AAPT_ATTR = Pattern.compile(
            "<aapt:attr name=\"([\\w:]+)\">\\s*(<(\\w[\\w-]*)[\\s\\S]*?</\\3>)\\s*</aapt:attr>");

    /** A copy of a library's res in the forms aapt 1 reads. */
    static void copyRes(Path from, Path to) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) {
            // All paths are collected before any writing, and the walk's stream is closed by the
            // try block.
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path file : files) {
            Path target = to.resolve(from.relativize(file).toString());
            Files.createDirectories(target.getParent());
            // Non-XML files, such as images, are copied byte for byte.
            if (!file.toString().endsWith(".xml")) {
                Files.copy(file, target);
                continue;
            }
            String xml = Files.readString(file, StandardCharsets.UTF_8);
            // The name of the folder holding the file, such as layout-v21 or values-en, decides
            // which rewrites apply.
            String dir = file.getParent().getFileName().toString();
            if (!dir.startsWith("values")) {
                // Outside values folders every @id/ reference becomes @+id/, so an id that a
                // layout only refers to is declared as well.
                xml = xml.replace("\"@id/", "\"@+id/");
            } else {
                // A short <id name="x"/> becomes <item type="id" name="x"/>.
                xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // The format is removed from a framework attribute whichever order the two
                // attributes come in, e.g. <attr format="color" name="android:textColor"/> becomes
                // <attr name="android:textColor"/>.
                xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            }
            // Inline <aapt:attr> drawables become files of their own.
            Matcher m = AAPT_ATTR.matcher(xml);
            // Numbers the extractions within one file, so the file icon.xml yields
            // drawable/icon__0.xml, then icon__1.xml.
            int n = 0;
            while (m.find()) {
                String base = file.getFileName().toString().replaceFirst("\\.xml$", "") + "__" + n++;
                String inner = m.group(2);
                // The extracted element must parse on its own, so when it does not itself declare
                // the android namespace, a declaration is added to its root tag.
                if (!inner.contains("xmlns:android")) {
                    inner = inner.replaceFirst("^<(\\w[\\w-]*)",
                            "<$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"");
                }
                // Extracted files always go into the copy's drawable folder, whatever qualifier
                // the source folder had.
                Path extracted = to.resolve("drawable").resolve(base + ".xml");
                Files.createDirectories(extracted.getParent());
                Files.writeString(extracted, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + inner);
                // The last '>' before the match is taken as the end of the enclosing start tag;
                // the new attribute, e.g. android:drawable="@drawable/icon__0", is inserted just
                // before it, or before "/>" when that tag closes itself.
                int tagEnd = xml.lastIndexOf('>', m.start() - 1);
                String attr = " " + m.group(1) + "=\"@drawable/" + base + "\"";
                boolean selfClosed = xml.charAt(tagEnd - 1) == '/';
                xml = xml.substring(0, selfClosed ? tagEnd - 1 : tagEnd) + attr + (selfClosed ? "/>" : ">")
                        + xml.substring(m.end());
                // The text has changed length, so the matcher is rebuilt and searching restarts
                // from the beginning; blocks already replaced no longer match.
                m = AAPT_ATTR.matcher(xml);
            }
            Files.writeString(target, xml, StandardCharsets.UTF_8);
        }
    }

    /**
     * Returns null when the manifest is missing or has no package attribute; otherwise the first
     * package="..." found anywhere in the file.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * A missing folder gives an empty list; otherwise the entries are sorted by path, which fixes
     * the order of the AARs and therefore the order of the -S folders and which R.txt is kept for
     * a shared package.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return new ArrayList<>();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path target = to.resolve(e.getName()).normalize();
                // Folders, entries whose normalised path lands outside the target (such as ../x)
                // and module-info.class are skipped; the last of these keeps the many merged jars
                // from each placing their own module descriptor in one classes folder.
                if (e.isDirectory() || !target.startsWith(to) || e.getName().endsWith("module-info.class")) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                // Existing files are replaced, so entries from a later archive overwrite earlier
                // ones.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parent, e.g. a/b/c before a/b before
            // a, so every folder is already empty when it is deleted.
            for (Path p : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }
}
