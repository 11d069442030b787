#!/usr/bin/env bash
# Unpacks each AAR (classes, jars, resources, manifest) into target/aars/NAME, and merges its classes.jar and
# libs/*.jar into target/classes. Each jar's Kotlin module files are renamed after its AAR, so that two
# libraries' same-named module files don't overwrite each other.
set -euo pipefail
target=$1
out=$target/classes
stamp=$out/.aar-classes-merged
[ -f "$stamp" ] && [ -z "$(find "$target/aar-files" -newer "$stamp" -name '*.aar' -print -quit)" ] && exit 0
mkdir -p "$out"
rm -rf "$target/aars"
tmp=$target/aar-jar-tmp
for file in "$target"/aar-files/*.aar; do
  aar=$(basename "$file" .aar)
  mkdir -p "$target/aars/$aar"
  unzip -q -o "$file" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$target/aars/$aar" 2>/dev/null || true
  for jar in $(find "$target/aars/$aar" -name '*.jar' | sort); do
    rm -rf "$tmp" && mkdir -p "$tmp"
    unzip -q -o "$jar" -d "$tmp" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true
    for m in "$tmp"/META-INF/*.kotlin_module; do
      [ -e "$m" ] && mv "$m" "$tmp/META-INF/$aar-$(basename "$m")"
    done
    cp -r "$tmp"/. "$out"/
  done
done
rm -rf "$tmp"
touch "$stamp"
