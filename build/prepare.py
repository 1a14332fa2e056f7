#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks every AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
   target/test-classes), renaming META-INF/*.kotlin_module after the AAR so none overwrites another.
2. Compiles the AARs' res/ (with the textual mends aapt needs for resources newer than API 29),
   src/main/res and the stand-ins' res with aapt2, and links them with the manifest and assets
   into target/resources.ap_, the resource apk Robolectric reads.
3. Writes R.java for com.obvonor and, for each library package, an R.java holding only the
   symbols of that library's own R.txt, with the app's final ids.
4. Writes Robolectric's com/android/tools/test_config.properties.
5. Lays target/app-src: links to every source file of src/main/java and stubs/src/main/java
   that excluded-sources.txt does not name.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.obvonor"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
SOURCE_ROOTS = ["src/main/java", "stubs/src/main/java"]
RES_DIRS = ["src/main/res"]
ASSETS = os.path.join(ROOT, "src/main/assets")
# Library packages whose R.java stands in the tree already.
R_IN_TREE = {"com.bellato.smsconfirmationview", "com.google.android.play.corecommon",
             "com.google.android.gms.tagmanager.impl"}


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(" ".join(cmd) + "\n" + p.stdout + p.stderr)
        sys.exit(p.returncode)
    return p.stdout


def read_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def aar_name(path):
    return os.path.basename(path)[:-len(".aar")]


def unpack(aar, dest_classes):
    name = aar_name(aar)
    out = os.path.join(T, "aar", name)
    stamp = os.path.join(out, ".unpacked-" + os.path.basename(dest_classes))
    if os.path.exists(stamp) and os.path.getsize(stamp):
        return open(stamp).read().splitlines()
    written = []
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                if info.is_dir():
                    continue
                target = info.filename
                if target.startswith("META-INF/") and target.endswith(".kotlin_module"):
                    target = "META-INF/%s-%s" % (name, os.path.basename(target))
                elif target.startswith("META-INF/"):
                    continue
                path = os.path.join(dest_classes, target)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with z.open(info) as src, open(path, "wb") as dst:
                    shutil.copyfileobj(src, dst)
                written.append(target)
    open(stamp, "w").write("\n".join(written))
    return written


def prune(dest, keep):
    """Deletes what earlier builds compiled into dest, so that no stale class of a file now out of
    the build stands in for it; the unpacked library classes stay."""
    for dirpath, _, files in os.walk(dest):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), dest)
            if rel not in keep:
                os.remove(os.path.join(dirpath, f))


def mend_res(src, dst):
    """Copies an AAR's res/ with the mends aapt2 needs against the API 29 framework."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for path in glob.glob(os.path.join(dst, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
        new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
        new = re.sub(r'android:lStar="[^"]*"', "", new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
    for path in glob.glob(os.path.join(dst, "color*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*(android|app):lStar="[^"]*"', "", text)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def compile_res(res_dir, out_zip, cached):
    if cached and os.path.exists(out_zip):
        return
    if os.path.exists(out_zip):
        os.remove(out_zip)
    run(["aapt2", "compile", "--dir", res_dir, "-o", out_zip])


def tree_digest(d):
    h = hashlib.sha1()
    for dirpath, _, files in sorted(os.walk(d)):
        for f in sorted(files):
            p = os.path.join(dirpath, f)
            h.update(p.encode())
            h.update(str(os.path.getmtime(p)).encode())
    return h.hexdigest()


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def parse_rtxt(path):
    """R.txt rows: 'int type name value' or 'int[] styleable name { ... }'."""
    rows = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows


def stable_ids():
    """Numeric ids written in the tree's own R.java files keep their values."""
    lines = []
    for root in SOURCE_ROOTS:
        for path in glob.glob(os.path.join(ROOT, root, "**", "R.java"), recursive=True):
            cls = None
            for line in open(path, encoding="utf-8"):
                m = re.search(r"static final class (\w+)", line)
                if m:
                    cls = m.group(1)
                m = re.search(r"int (\w+) = (\d+);", line)
                if m and cls and cls != "styleable":
                    lines.append("%s:%s/%s = 0x%08x" % (APP_PACKAGE, cls, m.group(1), int(m.group(2))))
    return lines


def write_r(package, symbols, app_rows, out_dir):
    by_type = {}
    for (typ, name) in symbols:
        row = app_rows.get((typ, name))
        if row is None and name.endswith("_android_lStar"):
            # android:lStar (API 31) is mended out of the resources; library code that reads its
            # index reads the app:lStar index instead, which the same mend leaves unset.
            row = app_rows.get((typ, name.replace("_android_lStar", "_lStar")))
        if row is None:
            continue
        by_type.setdefault(typ, []).append((name, row))
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for typ in sorted(by_type):
            f.write("  public static final class %s {\n" % typ)
            for name, (kind, value) in sorted(by_type[typ]):
                if kind == "int[]":
                    f.write("    public static final int[] %s = %s;\n" % (name, value))
                else:
                    f.write("    public static final int %s = %s;\n" % (name, value))
            f.write("  }\n")
        f.write("}\n")


def resources(main_aars):
    flat = os.path.join(T, "res-flat")
    os.makedirs(flat, exist_ok=True)
    overlays, libraries = [], []
    for aar in main_aars:
        out = os.path.join(T, "aar", aar_name(aar))
        res = os.path.join(out, "res")
        manifest = os.path.join(out, "AndroidManifest.xml")
        package = package_of(manifest) if os.path.exists(manifest) else None
        rtxt = os.path.join(out, "R.txt")
        if package and os.path.exists(rtxt):
            libraries.append((package, rtxt))
        if os.path.isdir(res) and any(os.scandir(res)):
            mended = os.path.join(out, "res-mended")
            zip_path = os.path.join(flat, aar_name(aar) + ".zip")
            if not os.path.exists(zip_path):
                mend_res(res, mended)
            compile_res(mended, zip_path, cached=True)
            overlays.append(zip_path)
    stub_res = sorted(glob.glob(os.path.join(ROOT, "stubs", "res", "*")))
    for res in stub_res + [os.path.join(ROOT, d) for d in RES_DIRS]:
        if not os.path.isdir(res):
            continue
        key = hashlib.sha1(res.encode()).hexdigest()[:8]
        zip_path = os.path.join(flat, "own-%s-%s.zip" % (key, tree_digest(res)[:12]))
        for old in glob.glob(os.path.join(flat, "own-%s-*.zip" % key)):
            if old != zip_path:
                os.remove(old)
        compile_res(res, zip_path, cached=True)
        overlays.append(zip_path)
        if res in stub_res:
            # stubs/res/<package>: a stand-in library that reads its own R.
            libraries.append((os.path.basename(res), ("res", res)))
    ids = os.path.join(T, "stable-ids.txt")
    open(ids, "w").write("\n".join(stable_ids()) + "\n")
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    rtxt = os.path.join(T, "R.txt")
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", FRAMEWORK,
           "--manifest", MANIFEST, "--auto-add-overlay", "--no-version-vectors",
           "--stable-ids", ids, "--java", gen, "--output-text-symbols", rtxt]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for o in overlays:
        cmd += ["-R", o]
    run(cmd)
    app_rows = parse_rtxt(rtxt)
    done = {APP_PACKAGE} | R_IN_TREE
    merged = {}
    for package, source in libraries:
        if package in done:
            continue
        if isinstance(source, tuple):
            symbols = own_symbols(source[1])
        else:
            symbols = parse_rtxt(source).keys()
        merged.setdefault(package, set()).update(symbols)
    for package, symbols in merged.items():
        write_r(package, symbols, app_rows, gen)


def own_symbols(res):
    """(type, name) of the resources a res/ folder defines, as R.txt names them."""
    out = set()
    for d in os.listdir(res):
        typ = d.split("-")[0]
        for f in glob.glob(os.path.join(res, d, "*")):
            name = os.path.basename(f).split(".")[0]
            if typ != "values":
                out.add((typ, name))
            text = open(f, encoding="utf-8", errors="replace").read()
            for m in re.finditer(r'@\+id/(\w+)', text):
                out.add(("id", m.group(1)))
            if typ == "values":
                for tag, n in re.findall(r'<([\w-]+)[^>]*\bname="([\w.]+)"', text):
                    if tag == "item":
                        m = re.search(r'<item[^>]*type="(\w+)"[^>]*name="%s"' % re.escape(n), text)
                        tag = m.group(1) if m else None
                    if tag in ("string", "color", "dimen", "bool", "integer", "style", "attr",
                               "drawable", "id", "array", "plurals"):
                        out.add(("array" if tag == "array" else tag, n.replace(".", "_")))
                    elif tag == "declare-styleable":
                        out.add(("styleable", n))
                        body = text.split('name="%s"' % n, 1)[1].split("</declare-styleable>")[0]
                        for a in re.findall(r'<attr name="([\w:]+)"', body):
                            out.add(("styleable", n + "_" + a.replace(":", "_")))
                            if ":" not in a:
                                out.add(("attr", a))
                    elif tag in ("string-array", "integer-array"):
                        out.add(("array", n))
    return out


def robolectric_config(test_classes):
    path = os.path.join(test_classes, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def excluded():
    path = os.path.join(ROOT, "excluded-sources.txt")
    out = []
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            entry = line.split("#", 1)[0].strip()
            if entry:
                out.append(entry.rstrip("/"))
    return out


def source_tree():
    out = os.path.join(T, "app-src")
    shutil.rmtree(out, ignore_errors=True)
    skip = excluded()
    def is_skipped(rel):
        return any(rel == s or rel.startswith(s + "/") for s in skip)
    for root in SOURCE_ROOTS:
        base = os.path.join(ROOT, root)
        for dirpath, _, files in os.walk(base):
            for f in files:
                if not f.endswith((".kt", ".java")):
                    continue
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, ROOT)
                if is_skipped(rel):
                    continue
                dst = os.path.join(out, os.path.relpath(src, base))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(src, dst)


def main():
    classes = os.path.join(T, "classes")
    test_classes = os.path.join(T, "test-classes")
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    keep_main, keep_test = set(), set()
    for aar in main_aars:
        keep_main.update(unpack(aar, classes))
    for aar in test_aars:
        keep_test.update(unpack(aar, test_classes))
    prune(classes, keep_main)
    prune(test_classes, keep_test)
    resources(main_aars)
    robolectric_config(test_classes)
    source_tree()


if __name__ == "__main__":
    main()
