#!/bin/sh
# Does what Android's build tools would: unpacks the .aar libraries, makes R and the resource package.
set -e
cd "$(dirname "$0")"
T=$PWD/target
res="" pkgs=""
for f in "$T"/aar-libs/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  rm -rf "$d"; mkdir -p "$d" "$T/classes"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -f "$d/res/values/values.xml" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res $res --extra-packages "${pkgs#:}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.ubicar.track\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
