import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step that stands in for the Android Gradle plugin (run by exec-maven-plugin before javac):
 * unpacks the AARs that Maven copied to target/aars and target/aars-test (their classes into
 * target/classes or target/test-classes, their res folders for aapt), pins the app's resources
 * to the ids the committed com.quamenix.pregnancy.R gives them, compiles all resources with
 * Debian's aapt into target/resources.ap_ and writes Robolectric's test_config.properties.
 */
public class PrepareAndroid {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.quamenix.pregnancy";

    public static void main(String[] args) throws Exception {
        Path root = Path.of(args[0]).toAbsolutePath();
        Path target = root.resolve("target");
        Path unpacked = target.resolve("aar");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Set<String> mainAars = new TreeSet<>();
        for (Path aar : list(target.resolve("aars"))) {
            mainAars.add(aar.getFileName().toString());
            unpack(aar, unpacked, classes, resDirs, packages);
        }
        for (Path aar : list(target.resolve("aars-test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                unpack(aar, unpacked, testClasses, new ArrayList<>(), new TreeSet<>());
            }
        }

        Path appRes = target.resolve("app-res");
        deleteTree(appRes);
        copyTree(root.resolve("src/main/res"), appRes);
        pinIds(root.resolve("src/main/java/com/quamenix/pregnancy/R.java"), appRes);

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", appRes.toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        packages.remove(APP_PACKAGE);
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The app's R is committed with its pinned ids; aapt's copy of it is not compiled.
        Files.deleteIfExists(gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"));

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Unzips one AAR: classes.jar and libs/*.jar into classesDir, res/ rewritten for aapt1. */
    static void unpack(Path aar, Path unpacked, Path classesDir, List<Path> resDirs, Set<String> packages)
            throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        deleteTree(dir);
        unzip(aar, dir);
        try (Stream<Path> jars = Stream.concat(Stream.of(dir.resolve("classes.jar")),
                list(dir.resolve("libs")).stream())) {
            for (Path jar : (Iterable<Path>) jars::iterator) {
                if (Files.isRegularFile(jar) && jar.toString().endsWith(".jar")) {
                    unzip(jar, classesDir);
                }
            }
        }
        Path res = dir.resolve("res");
        Path rTxt = dir.resolve("R.txt");
        boolean hasRes = Files.isDirectory(res);
        if (hasRes) {
            rewriteRes(res);
            resDirs.add(res);
        }
        if (hasRes || (Files.exists(rTxt) && Files.size(rTxt) > 0)) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) {
                packages.add(m.group(1));
            }
        }
    }

    /** Turns what newer aapt accepts, and aapt1 does not, into what aapt1 accepts. */
    static void rewriteRes(Path res) throws IOException {
        for (Path sub : list(res)) {
            String kind = sub.getFileName().toString();
            for (Path file : list(sub)) {
                if (!file.toString().endsWith(".xml")) {
                    continue;
                }
                String text = Files.readString(file);
                String changed = text;
                if (kind.startsWith("values")) {
                    changed = changed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("(<attr[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\")", "$1$2");
                } else if (kind.startsWith("layout")) {
                    changed = changed.replace("\"@id/", "\"@+id/");
                }
                if (!changed.equals(text)) {
                    Files.writeString(file, changed);
                }
            }
        }
    }

    /**
     * Writes values/public.xml pinning every resource that src/main/res ships to the id that the
     * committed R.java gives it, and declares each pinned id in values.
     */
    static void pinIds(Path rJava, Path res) throws IOException {
        Set<String> shipped = shippedResources(res);
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String type = null;
        Pattern classLine = Pattern.compile("public static final class (\\w+)");
        Pattern field = Pattern.compile("public static final int (\\w+) = (\\d+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher c = classLine.matcher(line);
            if (c.find()) {
                type = c.group(1);
                continue;
            }
            Matcher f = field.matcher(line);
            if (type == null || !f.find()) {
                continue;
            }
            String name = f.group(1);
            String xmlName = type.equals("style") ? name.replace('_', '.') : name;
            boolean pinned = type.equals("id") ? shipped.contains("id/" + name) : shipped.contains(type + "/" + xmlName);
            if (!pinned) {
                continue;
            }
            String id = String.format("0x%08x", Long.parseLong(f.group(2)));
            pub.append("  <public type=\"").append(type).append("\" name=\"").append(xmlName)
                    .append("\" id=\"").append(id).append("\"/>\n");
            if (type.equals("id")) {
                ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            }
        }
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(res.resolve("values/pinned_ids.xml"), ids.append("</resources>\n"));
    }

    /** type/name of each resource in the app's res folder, ids being every @+id named in its xml. */
    static Set<String> shippedResources(Path res) throws IOException {
        Set<String> shipped = new LinkedHashSet<>();
        Pattern valueItem = Pattern.compile("<(string|color|style|dimen|array|string-array|integer-array|bool|integer|item)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("name=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("type=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        for (Path sub : list(res)) {
            String dirName = sub.getFileName().toString();
            String kind = dirName.replaceFirst("-.*", "");
            for (Path file : list(sub)) {
                String fileName = file.getFileName().toString();
                if (kind.equals("values")) {
                    Matcher m = valueItem.matcher(Files.readString(file));
                    while (m.find()) {
                        Matcher n = nameAttr.matcher(m.group(2));
                        if (!n.find()) {
                            continue;
                        }
                        String tag = m.group(1);
                        if (tag.equals("item")) {
                            Matcher t = typeAttr.matcher(m.group(2));
                            if (!t.find()) {
                                continue;
                            }
                            tag = t.group(1);
                        }
                        if (tag.endsWith("array")) {
                            tag = "array";
                        }
                        shipped.add(tag + "/" + n.group(1));
                    }
                } else {
                    shipped.add(kind + "/" + fileName.replaceFirst("\\..*$", ""));
                    if (fileName.endsWith(".xml")) {
                        Matcher m = newId.matcher(Files.readString(file));
                        while (m.find()) {
                            shipped.add("id/" + m.group(1));
                        }
                    }
                }
            }
        }
        return shipped;
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into) || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            Files.createDirectories(to);
            return;
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(out);
                } else {
                    Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
