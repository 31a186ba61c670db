#!/usr/bin/env bash
# Run by Maven (app/pom.xml, generate-sources):
# 1. lays out the sources in the build: every file of src/main/java but those that left-out.txt names
#    (a path names a file, or a folder and all below it), and the stand-ins of stubs/ (laid out by
#    package, like src/main/java), as links in target/included-src;
# 2. links src/main/res with the libraries' res (android-libs/target/aars) by aapt into R.java for the
#    app's packages and the libraries' (r_classes.py), and resources.ap_;
# 3. writes Robolectric's test_config.properties, which points it at the manifest and resources.ap_.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
top=$(dirname "$app")
out=$app/target
src=$top/src/main/java

# classes of sources that left the build must not linger: every build compiles afresh
rm -rf "$out/included-src" "$out/classes" "$out/test-classes"
mkdir -p "$out/included-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|/$||' "$top/left-out.txt" > "$out/left-out.lst"
(cd "$src" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
  awk -v list="$out/left-out.lst" 'BEGIN { while ((getline p < list) > 0) out[p] = 1 }
    { path = $0; left = 0
      while (path != "") { if (path in out) { left = 1; break }
        if (index(path, "/") == 0) break; sub(/\/[^\/]*$/, "", path) }
      if (!left) print }' > "$out/included.lst"
while read -r f; do
  mkdir -p "$out/included-src/$(dirname "$f")"
  ln -s "$src/$f" "$out/included-src/$f"
done < "$out/included.lst"
if [ -d "$top/stubs" ]; then
  (cd "$top/stubs" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
    mkdir -p "$out/included-src/$(dirname "$f")"
    ln -s "$top/stubs/$f" "$out/included-src/$f"
  done
fi

# AAR values files may hold <id name="x"/>, which aapt v1 rejects: link a copy with <item type="id"/>.
# aapt writes the full R of the app's packages; each library gets an R of its own symbols (r_classes.py).
res_args=(-S "$top/src/main/res")
packages=com.jalveria.ito.core:com.jalveria.ito.login:com.jalveria.ito.videocall:com.jalveria.ito.wizard
lib_r=()
rm -rf "$out/aar-res"
for aar in "$top"/android-libs/target/aars/*/; do
  name=$(basename "$aar")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    mkdir -p "$out/aar-res/$name"
    cp -r "$aar/res" "$out/aar-res/$name/"
    find "$out/aar-res/$name/res" -path '*/values*/*.xml' -exec \
      sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S "$out/aar-res/$name/res")
  fi
  if [ -n "$package" ] && [ -s "$aar/R.txt" ]; then lib_r+=("$package" "$aar/R.txt"); fi
done
rm -rf "$out/generated-sources/r" "$out/r-txt"
mkdir -p "$out/generated-sources/r" "$out/r-txt" "$out/assets"
for aar in "$top"/android-libs/target/aars/*/; do if [ -d "$aar/assets" ]; then cp -r "$aar/assets/." "$out/assets/"; fi; done  # the AARs' assets (libphonenumber's metadata)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --output-text-symbols "$out/r-txt" \
  -J "$out/generated-sources/r" --extra-packages "$packages" -A "$out/assets" -F "$out/resources.ap_"
python3 "$app/r_classes.py" "$out/r-txt/R.txt" "$out/generated-sources/r" "${lib_r[@]}"

mkdir -p "$out/generated-test-resources/com/android/tools"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets
android_custom_package=com.telnolor.kone.residential
EOT
