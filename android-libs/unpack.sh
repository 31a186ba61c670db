#!/usr/bin/env bash
# Run by Maven (android-libs/pom.xml, process-resources): unpacks each AAR that copy-dependencies put in
# target/aar-files into target/aars/<name>/, and merges its classes.jar (and libs/*.jar) into
# target/classes, the classes of this module that the app compiles and runs against.
set -euo pipefail
out=$(cd "$(dirname "$0")" && pwd)/target
rm -rf "$out/aars"
mkdir -p "$out/aars" "$out/classes"
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aars/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/MANIFEST.MF'; fi
  done
done
