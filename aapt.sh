#!/bin/sh
# Runs in Maven's generate-sources phase, after maven-dependency-plugin copied the AARs to
# target/aars/{main,test}: unpack each AAR, put its classes on the class path, and let
# Debian's aapt build R.java (app + every AAR package) and the resource apk Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
res= pkgs=
for aar in $T/aars/*/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  case $aar in */test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -d "$d/res" ]; then
    # aapt2 shorthand that aapt1 rejects ("Found tag id where item is expected")
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
