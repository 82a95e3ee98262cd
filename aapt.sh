#!/usr/bin/env bash
# Joins the AARs that maven-dependency-plugin copied to target/aar into the build: their classes go
# to target/classes, and Debian's aapt makes R (for the app and for each AAR package that has
# resources) from src/main/res and the AARs' res, and packs target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aar-acik target/generated-sources/r
mkdir -p target/aar-acik target/classes target/generated-sources/r
res=() paketler=()
for aar in target/aar/*.aar; do
    d=target/aar-acik/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then paketler+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${paketler[*]}")"
