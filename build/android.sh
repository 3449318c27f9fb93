#!/bin/bash
# Android build steps Maven has no plugin for: unpacks the AARs that maven-dependency-plugin copied
# to target/aar, makes R and the resource APK with Debian's aapt, and makes the dictionary database.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r $T/r-txt
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r $T/r-txt $T/assets

unpack() { # aar, classes dir
  local x=$T/aar-x/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$2"
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  return 0
}
for a in $T/aar/main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar/test/*.aar; do [ -f "$T/aar/main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done

# aapt v1 does not read three aapt2-only spellings found in these AARs; same-meaning rewrites.
RES=()
for x in $T/aar-x/*/; do
  [ -d "$x/res" ] || continue
  { grep -rlE '<id name=|format="[a-z|]+" name="android:|name="android:[A-Za-z]+" format=' "$x/res" || true; } | xargs -r sed -i -E \
    -e 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[A-Za-z]+)" format="[a-z|]+"#<attr name="\1"#g'
  [ -d "$x/res/layout" ] && sed -i -E 's#"@id/#"@+id/#g' "$x"/res/layout*/*.xml
  RES+=(-S "$x/res")
done

python3 build/make_db.py /usr/share/wordnet $T/assets/sqlite.db

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -A $T/assets -I $FRAMEWORK -J $T/generated-sources/r --output-text-symbols $T/r-txt \
  -F $T/resources.ap_
python3 build/library_r.py $T/r-txt/R.txt $T/aar-x $T/generated-sources/r

# Robolectric's binary resource mode reads the resource APK named here.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mellabex.simpledictionary
PROPS
