#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): unzips the AARs' classes into the class
# folders, runs aapt over the project's and the AARs' resources (R classes + resource apk) and
# writes the config Robolectric reads. Arguments: framework-res.apk, build directory.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK="$1"; OUT="$2"
rm -rf "$OUT/aar/x" "$OUT/generated-sources/r"
mkdir -p "$OUT/classes" "$OUT/test-classes" "$OUT/aar/x" "$OUT/generated-sources/r" "$OUT/android"
res_args=(); packages=(app.network app.versioning)
for aar in "$OUT"/aar/all/*.aar; do
    name=$(basename "$aar" .aar); dir="$OUT/aar/x/$name"
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    if [ -f "$OUT/aar/main/$name.aar" ]; then dest="$OUT/classes"; else dest="$OUT/test-classes"; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ -f "$OUT/aar/main/$name.aar" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$OUT/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$OUT/android/resources.ap_"
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$OUT" && pwd)/android/resources.ap_
android_custom_package=com.obtevia.xilnexotm
PROPS
