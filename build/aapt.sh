#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes) and links the app's and the libraries' resources with Debian's aapt:
# R classes into target/generated-sources/r, the resources file Robolectric reads into target/app.ap_.
set -e
base="$1"; target="$2"; framework="$3"
aar="$target/aar"; classes="$target/classes"; rdir="$target/generated-sources/r"
mkdir -p "$classes" "$rdir"
res_args=(); packages=()
for f in "$aar"/*/*.aar; do
  d="${f%.aar}"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    # aapt 1 reads no aapt2-only forms, nor attributes newer than framework-res (API 29): rewrite them
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e '/<attr name="android:lStar"\/>/d' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's/="@id\//="@+id\//g' {} +
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$classes" && jar xf "$j")
    done
    rm -rf "$classes/META-INF/MANIFEST.MF"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${assets[@]}" -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -J "$rdir" -F "$target/app.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, whose attribute was dropped
# above: alias it to its app-namespace twin ColorStateListItem_lStar.
find "$rdir" -name R.java -exec sed -i -E \
  's/^( *public static final int ColorStateListItem_lStar = ([0-9]+);)$/\1 public static final int ColorStateListItem_android_lStar = \2;/' {} +
