#!/bin/sh
# Run by the build (pom.xml) after the AARs are copied into TARGET/aars and TARGET/test-aars:
# unpacks each, puts its classes into TARGET/classes (TARGET/test-classes for the tests' own), and
# has Debian's aapt make R for the app and for each library package, and TARGET/resources.ap_, the
# resources and assets that Robolectric reads (the app has no assets of its own; the tests' are in
# src/test/assets).
set -e
target=$(cd "$1" && pwd)
res=""
packages=""
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf "$aar")
    case $aar in
        "$target"/test-aars/*) (cd "$target/test-classes" && jar xf "$dir/classes.jar"); continue ;;
    esac
    (cd "$target/classes" && jar xf "$dir/classes.jar")
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res $res -A src/test/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" --extra-packages "$packages"
