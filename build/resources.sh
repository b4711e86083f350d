#!/usr/bin/env bash
# Maven has no step for Android libraries (AARs) or resources. This one unpacks each AAR that Maven
# copied into target/aar-files, puts its classes on the class path (target/classes), and runs
# Debian's aapt over src/main/res and the AARs' res/, writing the R classes (the app's and each
# library package's) and the resource package that Robolectric reads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
target=$base/target
gen=$target/generated-sources/r
merged=$target/aar-res
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$gen" "$merged" "$target/aars"
mkdir -p "$gen" "$merged" "$target/aars" "$target/classes/com/android/tools"

for file in "$target"/aar-files/*.aar; do
    dir=$target/aars/$(basename "$file" .aar)
    unzip -q -o "$file" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
done

res_args=()
packages=()
for aar in "$target"/aars/*/; do
    name=$(basename "$aar")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && packages+=("$pkg")
    [ -d "$aar/res" ] || continue
    [ -n "$(ls -A "$aar/res")" ] || continue
    cp -r "$aar/res" "$merged/$name"
    # aapt1 knows the framework of API 29 only: resources qualified for later APIs are left out,
    # and three forms that it can't read are rewritten.
    find "$merged/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
    find "$merged/$name" -path '*/values*/*.xml' -exec perl -0pi -e '
        s/<attr format="[^"]*" name="(android:[^"]*)"\s*\/>/<attr name="$1"\/>/g;
        s/<attr name="(android:[^"]*)" format="[^"]*"\s*\/>/<attr name="$1"\/>/g;
        s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
        s/<attr name="android:lStar"\/>/<attr name="lStar" format="float"\/>/g;
        s/<item name="android:lStar">/<item name="lStar">/g;' {} +
    find "$merged/$name" \( -path '*/layout*/*.xml' -o -path '*/color*/*.xml' \) -exec perl -pi -e 's/"\@id\//"\@+id\//g; s/android:lStar=/app:lStar=/g' {} +
    res_args+=(-S "$merged/$name")
done

# The maker's library code reads its resources through co.solvaza.library.common.R.
packages+=(co.solvaza.library.common)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -F "$target/resources.ap_" -J "$gen" --extra-packages "$extra"

# core reads its lStar attribute under the framework's name; aapt1 gives it the library's.
find "$gen" -name R.java -exec perl -pi -e 's/^(\s*public static int ColorStateListItem)_lStar(=\S+)$/$1_lStar$2\n$1_android_lStar$2/' {} +

cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=co.solvaza.miracastandroid
EOF
