#!/usr/bin/env python3
"""Run by prepare.sh: writes each library's R class with only the symbols its AAR's R.txt names,
the values taken from the R.txt that aapt wrote for the app (as the Android build does).
usage: r_classes.py APP_R_TXT OUT_DIR (PACKAGE LIB_R_TXT)..."""
import collections, os, sys

def symbols(path):
    table = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table

app = symbols(sys.argv[1])
out = sys.argv[2]
for package, lib_r in zip(sys.argv[3::2], sys.argv[4::2]):
    classes = collections.defaultdict(list)
    for (kind, name) in symbols(lib_r):
        if (kind, name) in app:
            java_type, value = app[(kind, name)]
            classes[kind].append("    public static final %s %s = %s;" % (
                java_type, name, value.replace("{", "new int[] {") if java_type == "int[]" else value))
    if not classes:
        continue
    folder = os.path.join(out, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind in sorted(classes):
            f.write("  public static final class %s {\n%s\n  }\n" % (kind, "\n".join(sorted(classes[kind]))))
        f.write("}\n")
