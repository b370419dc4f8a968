#!/usr/bin/env bash
# Makes the Android parts that Maven can't: unpacks every AAR (target/aar-files, from the
# dependency plugin) and puts its classes into target/classes, runs Debian's aapt over the
# app's res/ and the AARs' res/ to write R.java (app and libraries) and the resource package,
# and writes Robolectric's test_config.properties pointing at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $GEN $T/assets

for file in $T/aar-files/*.aar; do
    dir=$T/aars/$(basename "$file" .aar)
    [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done

res_args=()
packages=()
for aar in $T/aars/*/; do
    name=$(basename "$aar")
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    # assets too, as an Android build merges them (pdfbox-android reads its fonts from there)
    [ -d "$aar/assets" ] && cp -r "$aar/assets/." $T/assets/
    # androidx.core's attributes clash with support-compat's: its classes are enough.
    if [ -d "$aar/res" ] && [ "$name" != "androidx.core.core" ]; then
        res_args+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J $GEN \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I $FRAMEWORK --extra-packages "$extra" -A $T/assets \
    -F $T/factorycheck.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/factorycheck.ap_
android_custom_package=com.bm.rt.factorycheck
PROPS
