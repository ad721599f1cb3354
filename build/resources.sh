#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths and links the app's
# resources with theirs into the resource apk that Robolectric reads. Called by the pom.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/res $T/classes $T/test-classes/com/android/tools $T/generated-r
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  # androidx.test's AARs serve the tests only
  case $name in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  # an AAR counts as done only once all its steps have finished, so a failed run is redone
  if [ ! -f "$dir/.done" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o $T/res/"$name".zip
    fi
    touch "$dir/.done"
  fi
  if [ -f $T/res/"$name".zip ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
rm -f $T/res/app.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip
libs=()
for z in $T/res/*.zip; do [ "$z" = $T/res/app.zip ] || libs+=(-R "$z"); done
framework=$(ls $T/android-jar/android-all-*.jar | head -1)
rm -rf $T/generated-r && mkdir -p $T/generated-r
aapt2 link --auto-add-overlay -I "$framework" --manifest src/main/AndroidManifest.xml \
  "${libs[@]}" -R $T/res/app.zip --java $T/generated-r \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.ralnomex.ralnomex$' | paste -sd:)" \
  -o $T/app.ap_
# the committed R.java is the app's; aapt's copy of it is not used
rm -f $T/generated-r/com/ralnomex/ralnomex/R.java
find $T/generated-r -name R.java > $T/generated-r/sources.txt
javac -nowarn -d $T/classes @$T/generated-r/sources.txt
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ralnomex.ralnomex
PROPS
