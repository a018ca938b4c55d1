#!/usr/bin/env bash
# Build step (run by pom.xml in generate-sources): unpacks the library AARs that Maven copied to
# target/aar (their classes.jar into target/classes, their res/ to aapt), then compiles the app's
# manifest and res/ with Debian's aapt into R (app and library packages) and the resource APK that
# Robolectric reads, and writes Robolectric's test_config.properties for this checkout.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
U=$T/aar-unpacked
mkdir -p "$U" "$T/classes" "$T/test-classes/com/android/tools"
pkgs=()
res=()
for aar in "$T"/aar/*.aar; do
  d=$U/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither <id name=.../>, format= on android: attrs in styleables, nor forward @id/ references
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    res+=(-S "$d/res")
  fi
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra" 2>&1 | grep -v 'nothing matches overlay file' || true
[ -f "$T/resources.ap_" ] && [ -f "$T/generated-sources/r/hr/obnorix/barapp/R.java" ] || { echo "aapt failed" >&2; exit 1; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=hr.obnorix.barapp
PROPS
