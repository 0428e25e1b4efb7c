#!/usr/bin/env bash
# Android "build tools" step for the Maven build:
#  1. unzip classes.jar (+ libs/*.jar) of every AAR Maven resolved into target/classes (main) or target/test-classes (test)
#  2. aapt: compile app res + all AAR res -> target/resources.ap_, R.java for the app and every AAR package
#  3. Robolectric test_config.properties (binary resources mode)
set -euo pipefail
BASE=$1; T=$2; PKG=$3
# resource table for aapt -I: Debian's framework-res.apk (API 29); aapt v1 cannot read android-all 15's
FRAMEWORK=${4:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found" >&2; exit 1; }
X=$T/aar-x
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes/META-INF" "$T/test-classes/META-INF" "$T/generated-sources/r"

extract() { # $1 = main|test, $2 = destination class dir
  local aar n d j f
  for aar in "$T/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d="$X/$1/$n"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$2" -x 'META-INF/*.kotlin_module' 2>/dev/null
      # keep every library's Kotlin module map (top-level functions), renamed so none overwrites another
      mkdir -p "$d/km"
      unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$d/km" 2>/dev/null || true
      for f in "$d"/km/META-INF/*.kotlin_module; do [ -f "$f" ] && cp "$f" "$2/META-INF/aar-$n-$(basename "$f")"; done
      rm -rf "$d/km"
    done
  done
}
extract main "$T/classes"
extract test "$T/test-classes"

# aapt (v1, Debian) does not know the aapt2-only <id name=".."/> shorthand: rewrite it
find "$X" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'

# Debian's framework-res.apk (API 29) lacks android:lStar (API 31), which androidx.core declares: drop it
find "$X" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E '/<attr name="android:lStar"[[:space:]]*\/>/d'

RES=(); PKGS=()
for d in "$X"/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
