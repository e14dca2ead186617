#!/usr/bin/env bash
# Readies what Maven cannot do for an Android app: unpacks the AARs, links the resources with
# Debian's aapt (R classes and resources.ap_ for Robolectric), makes the kotlinx.android.synthetic
# compiler plugin loadable, and copies the sources the build compiles.
# Usage: prepare.sh <gen dir> <framework-res.apk> <source includes> <source excludes>
set -euo pipefail
gen=$1; framework=$2; includes=$3; excludes=$4
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$gen/aar" "$gen/aar-classes" "$gen/test-aar-classes" "$gen/r" "$base/target/classes"

# 1. AARs: classes (and libs/*.jar) into one folder per scope; resources kept for aapt.
unpack() { # <aar dir> <classes dir>
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$gen/aar/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 2>/dev/null
      done
      # aapt v1 rejects <id name=".."/> inside values files.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
    fi
  done
}
unpack "$gen/aars" "$gen/aar-classes"
unpack "$gen/test-aars" "$gen/test-aar-classes"
cp -r "$gen/aar-classes/." "$base/target/classes/"
mkdir -p "$base/target/test-classes" && cp -r "$gen/test-aar-classes/." "$base/target/test-classes/"

# 2. Resources: one R for every package of the app and of each AAR that has resources.
res_args=(); extra="com.zenvevel.common:com.zenvevel.construction:com.zenvevel.dynamic:com.zenvevel.environmental:com.zenvevel.log:com.zenvevel.material:com.zenvevel.msgcenter:com.zenvevel.runningtrack:com.zenvevel.safe:com.zenvevel.beam"
for aar in "$gen/aars"/*.aar; do
  dir="$gen/aar/$(basename "$aar" .aar)"
  case "$dir" in *support-compat*) continue;; esac   # its classes only: androidx core has the resources
  if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
if [ "$base/src/main/AndroidManifest.xml" -nt "$gen/resources.ap_" ] || [ -n "$(find "$base/src/main/res" -newer "$gen/resources.ap_" 2>/dev/null | head -1)" ] || [ ! -e "$gen/resources.ap_" ]; then
  rm -rf "$gen/r" && mkdir -p "$gen/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" -S "$base/src/main/res" "${res_args[@]}" -J "$gen/r" --extra-packages "$extra" \
    -F "$gen/resources.ap_"
fi

# 3. kotlinx.android.synthetic: the plugin jar is built for the embeddable compiler; remap it.
if [ ! -e "$gen/tools/android-extensions.jar" ]; then
  java -cp "$gen/tools/asm-9.4.jar:$gen/tools/asm-commons-9.4.jar" "$base/build/RemapPlugin.java" \
    "$gen/tools"/kotlin-android-extensions-*.jar "$gen/tools/android-extensions.jar"
fi

# 4. Sources to compile (stubs/java always), and kapt's copy without the committed Dagger files.
rm -rf "$gen/main-src" "$gen/kapt-src"; mkdir -p "$gen/main-src"
cp -r "$base/stubs/java/." "$gen/main-src/"
(cd "$base/src/main/java"
 set -f; IFS=','; for p in $includes; do
   if [[ "$p" == */'**' ]]; then [ -d "${p%/\*\*}" ] && find "${p%/\*\*}" -type f -print0 | xargs -0 -r cp --parents -t "$gen/main-src"
   elif [ -e "$p" ]; then cp --parents "$p" "$gen/main-src"; fi
 done
 for p in $excludes; do rm -f "$gen/main-src/$p"; done)
cp -r "$gen/main-src" "$gen/kapt-src"
find "$gen/kapt-src" \( -name '*_*Factory.java' -o -name '*_MembersInjector.java' \) -delete
