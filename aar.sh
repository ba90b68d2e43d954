#!/bin/sh
# Run by the build: unpacks the AARs that Maven copied (classes to the class path, res/ to aapt),
# makes R with Debian's aapt and tells Robolectric where the manifest and resources are.
set -e
top=$PWD
res=""
pkgs=""
for a in target/aars/*.aar; do
    d=target/aar/$(basename "$a" .aar)
    mkdir -p "$d" target/classes
    (cd "$d" && jar xf "$top/$a")
    if [ -f "$d/classes.jar" ]; then (cd target/classes && jar xf "$top/$d/classes.jar"); fi
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res $res --extra-packages "${pkgs#:}" -J target/generated-sources/r -F target/resources.ap_
printf 'android_custom_package=com.shotvpn.freevpn\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_resource_apk=%s/target/resources.ap_\n' \
    "$top" "$top" > target/test-classes/com/android/tools/test_config.properties
