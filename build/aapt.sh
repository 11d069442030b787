#!/usr/bin/env bash
# Makes R (for the app, and with build/lib-r.py for each library package that has resources) and the resource package that
# Robolectric loads, with Debian's aapt against framework-res.apk (API 29). Library resources are copied first,
# less what aapt v1 doesn't know: folders for API 30 and above, and the API 31 attribute android:lStar. The manifest is
# the app's with the libraries' components merged in (build/merge-manifest.py).
set -euo pipefail
root=$1 target=$2 aars=$3
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
libres=$target/aar-res
stamp=$target/resources.ap_
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$aars" "$root/build" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
rm -rf "$libres" "$gen" && mkdir -p "$libres" "$gen"
args=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # the orangegangsters fork of swipy holds the omadahealth fork's resources again, one attribute in another format
  case $name in com.github.orangegangsters.swipy-*) continue;; esac
  cp -r "$dir/res" "$libres/$name"
  find "$libres/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  { grep -rl 'android:lStar' "$libres/$name" || true; } | xargs -r sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g'
  python3 "$root/build/fix-lib-res.py" "$libres/$name"
  args+=(-S "$libres/$name")
done
python3 "$root/build/merge-manifest.py" "$root/src/main/AndroidManifest.xml" "$aars" "$target/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${args[@]}" \
  -A "$root/src/main/assets" \
  -J "$gen" --output-text-symbols "$target" -F "$target/resources.ap_"
python3 "$root/build/lib-r.py" "$target/R.txt" "$aars" "$gen" jp.co.bravoro.alligatorxx "$root/src/main/res"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=jp.co.bravoro.alligatorxx
PROPS
