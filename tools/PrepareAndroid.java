/*
 * Turns the Maven project's Android dependencies and resources into what javac and Robolectric
 * need, in a fixed order driven by main. Each AAR is unzipped: its jars are merged into the class
 * output, and its res folder is rewritten and collected. The app's res is then copied and given
 * public.xml from the committed R.java, and aapt compiles all of it into one resource archive plus
 * R sources. TypeSwap then edits that archive and those sources in place. pinIds must run before
 * aapt, because aapt only sees public.xml when it reads the folder; TypeSwap must run after aapt,
 * because it edits aapt's output.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Build step that stands in for the Android Gradle plugin (run by exec-maven-plugin before javac):
 * unpacks the AARs that Maven copied to target/aars and target/aars-test (their classes into
 * target/classes or target/test-classes, their res folders for aapt), pins the app's resources
 * to the ids the committed com.quamenix.pregnancy.R gives them, compiles all resources with
 * Debian's aapt into target/resources.ap_ and writes Robolectric's test_config.properties.
 */
public class PrepareAndroid {
    /**
     * Passed to aapt with -I, so android: attributes and framework resources resolve against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.quamenix.pregnancy";
    /**
     * R.java gives anim the type id 0x01, but aapt1 insists that type 0x01 is attr. So anim is
     * compiled under PARKED_TYPE (a type id R.java leaves free) and the two are swapped afterwards
     * in the compiled resources and in the library R classes.
     */
    static final int ANIM_TYPE = 0x01;
    static final int PARKED_TYPE = 0x02;

    public static void main(String[] args) throws Exception {
        // args[0] is the project root; making it absolute also makes absolute the paths written
        // into test_config.properties.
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
        // Main AAR file names are recorded so that an AAR in both folders is unpacked once, into
        // target/classes, and not again into test-classes.
        for (Path aar : list(target.resolve("aars"))) {
            mainAars.add(aar.getFileName().toString());
            unpack(aar, unpacked, classes, resDirs, packages);
        }
        for (Path aar : list(target.resolve("aars-test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) {
                // Test-only AARs contribute classes alone: the throwaway list and set take their
                // res folders and packages, so aapt never sees them.
                unpack(aar, unpacked, testClasses, new ArrayList<>(), new TreeSet<>());
            }
        }

        Path appRes = target.resolve("app-res");
        // Rebuilt from scratch on each run, so files deleted from src/main/res, and public.xml or
        // pinned_ids.xml from an earlier run, cannot linger.
        deleteTree(appRes);
        copyTree(root.resolve("src/main/res"), appRes);
        pinIds(root.resolve("src/main/java/com/quamenix/pregnancy/R.java"), appRes);

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J makes aapt write each R.java into its package's folder under gen, and -F
        // names the compiled archive; the -S folders of the libraries follow the app's own.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", root.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-S", appRes.toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // The manifest's package already gets an R. Only library packages go to --extra-packages,
        // each getting its own R with the same ids, and the TreeSet keeps the joined list sorted
        // and free of duplicates.
        packages.remove(APP_PACKAGE);
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before TypeSwap touches aapt's output; aapt's messages
        // reach the console through inheritIO.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The app's R is committed with its pinned ids; aapt's copy of it is not compiled.
        Files.deleteIfExists(gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"));
        // pinIds compiled anim under type 0x02, so aapt put something else at 0x01. Swapping moves
        // anim back to 0x01 and that other type to 0x02; for example, a committed anim id
        // 0x7f010003, pinned as 0x7f020003, ends as 0x7f010003 again.
        TypeSwap.apply(target.resolve("resources.ap_"), gen, ANIM_TYPE, PARKED_TYPE);

        // Written under test-classes, so it is on the class path only when tests run; its paths
        // are absolute, which lets tests find the manifest and the archive from any working
        // directory.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Unzips one AAR: classes.jar and libs/*.jar into classesDir, res/ rewritten for aapt1. */
    static void unpack(Path aar, Path unpacked, Path classesDir, List<Path> resDirs, Set<String> packages)
            throws IOException {
        // Each AAR gets its own folder named after the file without .aar, emptied first so that
        // nothing from an earlier run remains.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = unpacked.resolve(name);
        deleteTree(dir);
        unzip(aar, dir);
        // classes.jar plus any jars under libs. A missing libs folder yields nothing, and the
        // regular-file check skips classes.jar when an AAR has none.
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
        // A package needs an R if the AAR has res or a non-empty R.txt. Its name comes from the
        // manifest's package attribute, and a manifest without a match adds nothing.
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
        // kind is the full folder name, such as values-v21 or layout-land, so the checks below
        // match it by prefix.
        for (Path sub : list(res)) {
            String kind = sub.getFileName().toString();
            for (Path file : list(sub)) {
                if (!file.toString().endsWith(".xml")) {
                    continue;
                }
                String text = Files.readString(file);
                String changed = text;
                if (kind.startsWith("values")) {
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>. The second
                    // replacement drops format from an attr named android:..., as in <attr
                    // format="color" name="android:textColor"/>, but only when format comes before
                    // name.
                    changed = changed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\")", "$1$2");
                } else if (kind.startsWith("layout")) {
                    // "@id/foo" becomes "@+id/foo", so that a layout that only refers to an id
                    // also declares it.
                    changed = changed.replace("\"@id/", "\"@+id/");
                }
                // Files left unchanged are not written back.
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
        // Holds the name of the nested class currently being read; field lines before the first
        // class line are ignored.
        String type = null;
        Pattern classLine = Pattern.compile("public static final class (\\w+)");
        // Only decimal literals match, so a field written in any other form is not pinned.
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
            // R turns the dots in style names into underscores, so Theme_App is looked up as
            // Theme.App.
            String xmlName = type.equals("style") ? name.replace('_', '.') : name;
            // Only resources that src/main/res defines are pinned; library resources listed in
            // R.java are left for aapt to number.
            if (!shipped.contains(type + "/" + xmlName)) {
                continue;
            }
            long value = Long.parseLong(f.group(2));
            // Example: 2130771973 is 0x7f010005, whose type byte is 0x01, so it becomes
            // 0x7f020005.
            if (((value >> 16) & 0xff) == ANIM_TYPE) {
                value = (value & 0xff00ffffL) | (PARKED_TYPE << 16);
            }
            String id = String.format("0x%08x", value);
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
        // Of the tags in values files, only string, color, style and typed item are recorded, so
        // resources such as dimen or bool are never pinned.
        Pattern valueItem = Pattern.compile("<(string|color|style|item)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("name=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("type=\"([^\"]+)\"");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        for (Path sub : list(res)) {
            String dirName = sub.getFileName().toString();
            // Qualifiers are dropped, so drawable-hdpi counts as drawable, and the name is cut at
            // the first dot: ic_launcher.png gives drawable/ic_launcher.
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

    /**
     * A missing folder gives an empty list. Sorting fixes the order in which AARs are unpacked and
     * -S folders are listed, which makes every run the same.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    /**
     * An entry whose normalized path leaves into is skipped, as is anything under META-INF/, so
     * jar manifests are not copied into the class folders.
     */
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
                    // When two archives hold the same path, the one unzipped last wins.
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * A missing source still produces an empty target, so pinIds has a folder to write into.
     * Files.walk yields each directory before its contents, so every parent exists before a file
     * is copied.
     */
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
            // In reverse order a path sorts before its parent, so each directory is already empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}

/**
 * Swaps two resource type ids of the app package (0x7f) throughout aapt's output: the type
 * chunks and type names of resources.arsc, every resource reference in it and in the compiled
 * XML files, and the ids in the generated R classes. Part of the build step above.
 */
class TypeSwap {
    /**
     * The two type ids to exchange; they apply only to ids of package 0x7f.
     */
    private final int a;
    private final int b;

    private TypeSwap(int a, int b) {
        this.a = a;
        this.b = b;
    }

    static void apply(Path apk, Path generatedSources, int a, int b) throws IOException {
        TypeSwap swap = new TypeSwap(a, b);
        // All entries go to a sibling .tmp file that replaces the archive only after every entry
        // has been written.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    swap.table(buf);
                } else if (e.getName().endsWith(".xml") && data.length > 8 && buf.getShort(0) == 0x0003) {
                    swap.xml(buf);
                }
                ZipEntry copy = new ZipEntry(e.getName());
                copy.setMethod(e.getMethod());
                // ZipOutputStream needs the CRC and sizes of a STORED entry before its data is
                // written, whereas it computes them itself for deflated entries.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setCrc(crc.getValue());
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);

        // Matches only lowercase hex literals of package 0x7f and maps their type byte; with a=1
        // and b=2, 0x7f020003 becomes 0x7f010003.
        Pattern id = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})");
        try (Stream<Path> files = Files.walk(generatedSources)) {
            for (Path java : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher m = id.matcher(Files.readString(java));
                StringBuilder text = new StringBuilder();
                while (m.find()) {
                    int type = swap.type(Integer.parseInt(m.group(1), 16));
                    m.appendReplacement(text, String.format("0x7f%02x%s", type, m.group(2)));
                }
                m.appendTail(text);
                Files.writeString(java, text);
            }
        }
    }

    private int type(int type) {
        // Symmetric: a becomes b, b becomes a, and every other type is returned unchanged.
        return type == a ? b : type == b ? a : type;
    }

    private int ref(int value) {
        // Framework ids (0x01......) and every other package pass through untouched.
        if ((value >>> 24) != 0x7f) {
            return value;
        }
        // With a=1 and b=2, 0x7f01000a becomes 0x7f02000a.
        return (value & 0xff00ffff) | (type((value >> 16) & 0xff) << 16);
    }

    /** A Res_value at pos: references and attribute references (also dynamic ones) are remapped. */
    private void value(ByteBuffer buf, int pos) {
        int dataType = buf.get(pos + 3) & 0xff;
        // The data type is the byte at +3 and the data the int at +4. Types 0x01 and 0x02 are
        // references and attribute references, and 0x07 and 0x08 are their dynamic forms; every
        // other type holds no id.
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            buf.putInt(pos + 4, ref(buf.getInt(pos + 4)));
        }
    }

    private void table(ByteBuffer buf) {
        // The chunk header holds its header size at +2 and its total size at +4. Top-level chunks
        // start right after the header, and 0x0200 marks a package.
        int end = buf.getInt(4);
        for (int chunk = buf.getShort(2); chunk < end; chunk += buf.getInt(chunk + 4)) {
            if (buf.getShort(chunk) == 0x0200) {
                tablePackage(buf, chunk);
            }
        }
    }

    private void tablePackage(ByteBuffer buf, int pkg) {
        // The package id is at +8. The offset of the type-string pool, at +268, follows the 8-byte
        // header, the 4-byte id and a 256-byte name.
        if (buf.getInt(pkg + 8) != 0x7f) {
            return;
        }
        // Type names are the type string pool's entries in id order: swap two string offsets.
        int pool = pkg + buf.getInt(pkg + 268);
        // The string offsets begin right after the pool header, and type id n is entry n-1.
        int offsets = pool + (buf.getShort(pool + 2) & 0xffff);
        int first = buf.getInt(offsets + 4 * (a - 1));
        buf.putInt(offsets + 4 * (a - 1), buf.getInt(offsets + 4 * (b - 1)));
        buf.putInt(offsets + 4 * (b - 1), first);

        int end = pkg + buf.getInt(pkg + 4);
        for (int chunk = pkg + (buf.getShort(pkg + 2) & 0xffff); chunk < end; chunk += buf.getInt(chunk + 4)) {
            int kind = buf.getShort(chunk) & 0xffff;
            // 0x0202 is a type spec and 0x0201 a type chunk; both hold their type id in the byte
            // at +8.
            if (kind == 0x0202 || kind == 0x0201) {
                buf.put(chunk + 8, (byte) type(buf.get(chunk + 8) & 0xff));
            }
            if (kind == 0x0201) {
                entries(buf, chunk);
            }
        }
    }

    private void entries(ByteBuffer buf, int chunk) {
        // A type chunk holds its entry count at +12 and, at +16, where the entries start. Its
        // header is followed by one offset per entry, and -1 means no entry.
        int count = buf.getInt(chunk + 12);
        int start = chunk + buf.getInt(chunk + 16);
        int offsets = chunk + (buf.getShort(chunk + 2) & 0xffff);
        for (int i = 0; i < count; i++) {
            int offset = buf.getInt(offsets + 4 * i);
            if (offset == -1) {
                continue;
            }
            int entry = start + offset;
            int size = buf.getShort(entry) & 0xffff;
            // Flag 0x0001 marks a map entry. Without it, a single Res_value follows the entry's
            // header of size bytes.
            if ((buf.getShort(entry + 2) & 0x0001) == 0) {
                value(buf, entry + size);
                continue;
            }
            // A map entry holds its parent at +8 and its count of maps at +12. Each 12-byte map is
            // an attribute id followed by a Res_value, and both are remapped.
            buf.putInt(entry + 8, ref(buf.getInt(entry + 8)));
            int maps = buf.getInt(entry + 12);
            for (int m = 0, map = entry + size; m < maps; m++, map += 12) {
                buf.putInt(map, ref(buf.getInt(map)));
                value(buf, map + 4);
            }
        }
    }

    private void xml(ByteBuffer buf) {
        int end = buf.getInt(4);
        // 0x0180 is the resource map, an array of attribute ids. 0x0102 starts an element whose
        // attributes begin at the offset stored at +8, each of the size stored at +10, with their
        // count at +12; each attribute's Res_value sits at +12 within it. 0x0104 is CDATA, with
        // its Res_value at +4.
        for (int chunk = buf.getShort(2); chunk < end; chunk += buf.getInt(chunk + 4)) {
            int kind = buf.getShort(chunk) & 0xffff;
            int body = chunk + (buf.getShort(chunk + 2) & 0xffff);
            if (kind == 0x0180) {
                for (int p = body; p < chunk + buf.getInt(chunk + 4); p += 4) {
                    buf.putInt(p, ref(buf.getInt(p)));
                }
            } else if (kind == 0x0102) {
                int attrStart = body + (buf.getShort(body + 8) & 0xffff);
                int attrSize = buf.getShort(body + 10) & 0xffff;
                int attrCount = buf.getShort(body + 12) & 0xffff;
                for (int i = 0; i < attrCount; i++) {
                    value(buf, attrStart + i * attrSize + 12);
                }
            } else if (kind == 0x0104) {
                value(buf, body + 4);
            }
        }
    }
}
