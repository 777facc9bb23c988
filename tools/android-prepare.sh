#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts the classes of the AARs that Maven listed in
# target/aars.txt into target/classes, and has Debian's aapt make R and the resource package that
# Robolectric loads, from src/main/AndroidManifest.xml, src/main/res and the AARs' resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"

res=() packages=()
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
    dir=$T/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
        done
        rm -f "$T/classes/module-info.class"
        [ -d "$dir/res" ] && python3 tools/aar-res-fix.py "$dir/res"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --custom-package com.jsvpn.fast \
    --extra-packages "com.zoho.livechat.android${extra:+:$extra}" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
python3 tools/r-lstar-fix.py "$T/generated-sources/r"

cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.jsvpn.fast
EOF
