#!/bin/bash
# Expands the AARs that dependency:copy-dependencies put in $1/aar (classes.jar and libs/*.jar
# into $1/aar-classes) and makes the R classes and the resource apk with Debian's aapt.
set -euo pipefail
B=$1
cd "$(dirname "$0")/.."
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
if [ "$(ls "$B/aar")" != "$(cat "$B/aar-x/.list" 2>/dev/null)" ]; then
  rm -rf "$B/aar-x" "$B/aar-classes"; mkdir -p "$B/aar-x" "$B/aar-classes"
  for a in "$B"/aar/*.aar; do
    d=$B/aar-x/$(basename "$a" .aar); mkdir -p "$d"; x "$a" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$B/aar-classes"; done
  done
  # aapt 1 refuses a format on framework attributes inside declare-styleable (constraintlayout 2.x)
  find "$B/aar-x" -path '*/res/values*/*.xml' -exec sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  rm -f "$B"/aar-classes/META-INF/*androidx_test*.kotlin_module  # test monitor: metadata 1.9
  ls "$B/aar" > "$B/aar-x/.list"
fi
res=(); pk=de.weldetia.dscplayer
[ -d src/main/res ] && res+=(-S src/main/res)
for d in "$B"/aar-x/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pk=$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  --rename-manifest-package de.weldetia.dscplayer \
  -J "$B/generated-sources/r" --extra-packages "$pk" -F "$B/resources.ap_"
