#!/bin/bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied (their classes
# into target/classes, which is on every class path), compiles their
# resources and the app's with aapt2, links them against Debian's framework-res.apk, and writes the
# R classes and the resource package that Robolectric loads (through test_config.properties).
set -e
cd "$(dirname "$0")/.."
T=target; A=$T/aar; O=$T/aapt; G=$T/generated-sources/r
mkdir -p $O $G $T/test-classes/com/android/tools
pkgs=com.ixrovan.filepicker:androidx.loader:com.umeng.umcrash
libs=()
for f in $A/files/*.zip; do
  n=$(basename "$f" .zip); d=$A/$n
  if [ ! -d "$d" ]; then
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  fi
  [ -f "$d/classes.jar" ] || (cd "$d" && zip -q classes.jar AndroidManifest.xml)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f $O/$n.zip ] || aapt2 compile --dir "$d/res" -o $O/$n.zip
    libs+=(-R $O/$n.zip)
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done
rm -f $O/app.zip
aapt2 compile --dir src/main/res -o $O/app.zip
aapt2 link -o $O/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets --java $G --auto-add-overlay --extra-packages $pkgs \
  "${libs[@]}" -R $O/app.zip
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$O/resources.ap_
android_custom_package=com.ixrovan.reader
P
