#!/usr/bin/env python3
"""Developer tool: reads a Maven compile log and adds every source file with a compile error to
excluded-sources.txt, with the first error as its reason. Run the compile again until it passes.

    mvn -B compile > /tmp/c.log; python3 build/exclude-failing.py /tmp/c.log
"""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "excluded-sources.txt")
APP_SRC = os.path.join(ROOT, "target", "app-src") + "/"
ROOTS = ["src/main/java/", "stubs/src/main/java/"]

KOTLIN = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.kt):(\d+):(\d+) (.*)$")
JAVA = re.compile(r"^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$")


def source_of(path):
    if path.startswith(APP_SRC):
        rel = path[len(APP_SRC):]
        for r in ROOTS:
            if os.path.exists(os.path.join(ROOT, r, rel)):
                return r + rel
    return os.path.relpath(path, ROOT)


def reason(msg):
    msg = re.sub(r"\s+", " ", msg).strip()
    m = re.match(r"Unresolved reference '?([\w.]+)'?", msg)
    if m:
        return "unresolved " + m.group(1)
    return msg[:90]


def main():
    found = {}
    for line in open(sys.argv[1], encoding="utf-8", errors="replace"):
        m = KOTLIN.match(line.rstrip()) or JAVA.match(line.rstrip())
        if not m:
            continue
        src = source_of(m.group(1))
        found.setdefault(src, reason(m.group(4)))
    lines = open(LIST).read().splitlines() if os.path.exists(LIST) else []
    listed = {l.split()[0] for l in lines if l.strip()}
    for src, why in found.items():
        if src not in listed:
            lines.append("%s  # %s" % (src, why))
    with open(LIST, "w") as f:
        f.write("\n".join(sorted(l for l in lines if l.strip())) + "\n")
    print("%d files added" % len(found))


if __name__ == "__main__":
    main()
