#!/bin/bash
# Android resource step (run by Maven at generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars, puts their classes where kotlinc, javac and
# Surefire see them, and runs Debian's aapt once over the app's and the libraries' res/ to make
# R (target/generated-sources/r) and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
    done
    [ -d "$d/res" ] || continue
    # aapt v1 knows neither <id name=".."/> nor a format on an android: attribute in a styleable.
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name=#<item type="id" name=#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case $pkg in androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) continue ;; esac
    [ -s "$d/R.txt" ] && pkgs+=("$pkg")
done
rm -rf "$T/classes/module-info.class" "$T/classes/META-INF/versions"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=kg.android.leilekmarket
PROPS
