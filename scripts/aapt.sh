#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars.txt), puts their classes on the class path and
# builds R and the resource apk with Debian's aapt. "cardview" compiles androidx.cardview.R last.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
if [ "${1:-}" = cardview ]; then
  javac -nowarn -d $T/classes $T/r-cardview/R.java
  exit 0
fi
rm -rf $T/aar $T/generated-sources/r $T/r-cardview
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/r-cardview
res=(-S src/main/res)
pkgs=()
for f in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  dest=$T/classes
  case "$f" in */androidx/test/*) dest=$T/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $dest; fi
  done
  if [ -d "$d/res" ] && [ $dest = $T/classes ]; then
    # aapt v1 reads older resource syntax: rewrite copies of what it rejects, keeping their meaning.
    rm -rf "$d"/res/*-v3[0-9]*
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>(</id>)?#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -m \
  -J $T/generated-sources/r --extra-packages "$extra"
mv $T/generated-sources/r/androidx/cardview/R.java $T/r-cardview/R.java
