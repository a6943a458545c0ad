#!/bin/bash
# Android resource step for a plain Maven build (run by exec-maven-plugin in generate-sources).
# usage: android-res.sh <basedir> <build dir> <app package> [more:R:packages]
#   the optional 4th argument adds packages that also get a full R class (colon-separated),
#   e.g. modules of the app that import their own R (com.example.base:com.example.widget).
# Needs: the AARs already copied to <build dir>/aars/*.aar (maven-dependency-plugin copy-dependencies),
#        Debian's aapt and android-framework-res, and the JDK's `jar`.
set -euo pipefail
shopt -s nullglob
base=$1; target=$2; pkg=$3; more=${4:-}
aars=$target/aars
gen=$target/generated-sources/aapt
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# sources: src/main/java less build/pending.txt, plus stubs/ -> <build dir>/build-src
src=$target/build-src; rm -rf "$src"; mkdir -p "$src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | { grep -vxF -f <(cat "$base/build/pending.txt" "$base/build/wip.txt" 2>/dev/null | grep -v '^#' | grep . || echo /) || true; } \
  | (cd "$base/src/main/java" && tar -cf - -T -) | tar -xf - -C "$src"
if [ -d "$base/stubs" ]; then
  (cd "$base/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \) | tar -cf - -T -) | tar -xf - -C "$src"
fi

# 0. unpack each AAR into its own folder (maven-dependency-plugin has no 'aar' unarchiver)
for a in "$aars"/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a")
done

# 1. Each AAR's classes.jar (and libs/*.jar) -> target/classes, so javac, kotlinc and surefire see them.
res=(); extra=()
for d in "$aars"/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then (cd "$target/classes" && jar xf "$j"); fi
  done
  rm -rf "$target/classes/META-INF/MANIFEST.MF"
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  # an R class is needed for every library package that has resources (R.txt not empty)
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra_pkgs=$( { printf '%s\n' "${extra[@]}"; tr ':' '\n' <<<"$more"; } | grep . | sort -u | grep -vx "$pkg" | paste -sd: -) || true

# 2. R.java for the app and every library package + the binary resource apk for Robolectric.
assets=(); xp=()
if [ -n "$extra_pkgs" ]; then xp=(--extra-packages "$extra_pkgs"); fi
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${xp[@]}" \
  -J "$gen" -F "$target/resources.ap_"

# 3. Tell Robolectric where manifest + resources are.
{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_custom_package=$pkg"
  if [ -d "$base/src/main/assets" ]; then echo "android_merged_assets=$base/src/main/assets"; fi
} > "$target/test-classes/com/android/tools/test_config.properties"
echo "android-res: $(( ${#res[@]} / 2 )) AAR res dirs, R for $pkg:$extra_pkgs"
