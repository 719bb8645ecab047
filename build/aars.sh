#!/bin/bash
# Unpacks each AAR beside itself and its classes (classes.jar, libs/*.jar) into the class output, so that
# the compile and the tests see them; then links the app's resources with those of its AARs through Debian's aapt and writes R.java for com.mirarel,
# for each package that the code imports R from, and for each AAR that reads its own R.
# usage: aars.sh CLASSES_DIR AARS_DIR R_DIR RESOURCES_APK EXTRA_PACKAGES FRAMEWORK_RES_APK
set -euo pipefail
classes=$1; aars=$2; rdir=$3; apk=$4; extra=$5; framework=$6
for f in "$aars"/*.aar; do
  d=${f%.aar}
  [ -f "$d/.unpacked" ] && continue
  rm -rf "$d"
  unzip -q -o "$f" -d "$d"
  # META-INF/*.kotlin_module stays: Kotlin finds a library's top-level functions through it
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$aars/classes"
  done
  # aapt 10 reads neither a format on a redeclared android: attribute, nor a bare @id/ reference, nor <id>
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
    -e 's/"@id\//"@+id\//g' \
    -e 's/<id name="([^"]+)" *\/>/<item type="id" name="\1"\/>/g' \
    -e '/<attr name="android:lStar"\/>/d' {} +
  touch "$d/.unpacked"
done
mkdir -p "$classes"
cp -r "$aars/classes/." "$classes/"
res_args=(-S src/main/res)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res_args+=(-S "$d/res")
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && extra="$extra:$pkg"
done
# The app's assets with those of its AARs (libphonenumber's metadata), for aapt and for Robolectric
assets=$(dirname "$apk")/assets
rm -rf "$assets"; mkdir -p "$assets"; cp -r src/main/assets/. "$assets/"
for d in "$aars"/*/; do [ -d "$d/assets" ] && cp -r "$d/assets/." "$assets/"; done
mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A "$assets" -I "$framework" --custom-package com.mirarel -J "$rdir" -F "$apk" --extra-packages "$extra" \
  > "$apk.log" 2>&1 || { grep -v 'nothing matches overlay' "$apk.log" >&2; exit 1; }
# android:lStar (API 31) is unknown to aapt 10: its styleable index reads the library's own lStar attribute
grep -rl 'ColorStateListItem_lStar' "$rdir" | xargs -r sed -i -E \
  's/( *)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/'
