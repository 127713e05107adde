#!/usr/bin/env bash
# Android resource step for the Maven build (phase generate-sources).
# 1) AAR classes.jar (+ libs/*.jar) -> target/classes (so kotlinc/javac/surefire see them)
# 2) aapt: app res + every AAR res -> target/generated-sources/r (R.java per package) + target/resources.ap_
# 3) target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE="${1:-$(pwd)}"
T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
# staged build: src/main/java less what build/excluded.txt names (files or folders, one a line)
rm -rf "$T/staged-src"; mkdir -p "$T/staged-src"
cp -r "$BASE/src/main/java/." "$T/staged-src/"
grep -v '^[[:space:]]*\(#\|$\)' "$BASE/build/excluded.txt" | while read -r x; do rm -rf "$T/staged-src/$x"; done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# unpack each AAR once (an .aar is a zip; the dependency plugin has no 'aar' unarchiver)
for a in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$a" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d" && (cd "$d" && jar xf "$a")
  # aapt (v1) compatibility of aapt2-era AAR resources:
  #  <id name="x"/>  ->  <item type="id" name="x"/>
  #  <attr format=".." name="android:x"/> inside a styleable (constraintlayout) -> no format
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
done
ASSETS="$BASE/src/main/assets"; [ -d "$ASSETS" ] || { ASSETS="$T/empty-assets"; mkdir -p "$ASSETS"; }
RES_ARGS=(); PKGS=()
for d in "$T"/aars/*/; do
  d="${d%/}"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    stamp="$T/aars/.$(basename "$d")-$(basename "$j").done"
    [ -f "$stamp" ] && continue
    (cd "$T/classes" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
    touch "$stamp"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
# extra R packages of the app itself (one per module of the original project)
APP_EXTRA=(cn.quametia.u3dbedwars.framework cn.quametia.u3dbedwars.user cn.quametia.u3dbedwars.game cn.jalsatix.u3dbedwars.third_platform cn.quametia.blockmango.googlepay)
EXTRA=$(printf '%s\n' "${APP_EXTRA[@]}" "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$ASSETS" \
  -I "$FW" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$T/resources.ap_
android_custom_package=cn.quametia.u3dbedwars
PROPS
