#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, makes R with
# Debian's aapt from src/main/res and the AARs' res, and lays out the compiled source set:
# src/main/java less the files named in left-out.txt.
# Usage: prepare.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1 framework=$2
aars=$target/aar
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$aars/res"

# AAR classes (and their libs/*.jar) into the class folders
unpack_classes() { # <aar> <dest>
  local tmp; tmp=$(mktemp -d)
  unzip -qo "$1" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || true
    # the Kotlin module files, so that kotlinc sees the AARs' top-level functions
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$2" >/dev/null 2>&1 || true
  done
  rm -rf "$tmp"
}
pkgs=()
resdirs=()
for aar in "$aars"/main/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  unpack_classes "$aar" "$target/classes"
  dir=$aars/res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    # what Debian's aapt cannot read in newer AARs
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
    fi
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
done
for aar in "$aars"/test/*.aar; do
  [ -f "$aar" ] && unpack_classes "$aar" "$target/test-classes"
done

# R for the app and for each library package, and the resource package (with the assets) Robolectric reads
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -J "$target/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets -I "$framework" \
  -F "$target/resources.ap_" --extra-packages "$extra"

# the compiled source set
src=$target/compiled-sources
rm -rf "$src"; mkdir -p "$src"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) > "$target/all-sources.txt"
{ grep -vE '^[[:space:]]*(#|$)' left-out.txt || true; } | sed 's/[[:space:]]*$//' | sort -u > "$target/left-out.sorted"
comm -23 "$target/all-sources.txt" "$target/left-out.sorted" > "$target/compiled-sources.txt"
tar -C src/main/java -cf - -T "$target/compiled-sources.txt" | tar -C "$src" -xf -
# the stand-ins of stubs/java (see README) are compiled with the program
[ -d stubs/java ] && tar -C stubs/java -cf - . | tar -C "$src" -xf -
echo "prepare.sh: $(wc -l < "$target/compiled-sources.txt") sources compiled, $(wc -l < "$target/left-out.sorted") left out"
