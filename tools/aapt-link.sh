#!/bin/bash
# usage: aapt-link.sh AAR_FILES_DIR AAR_OUT_DIR CLASSES_OUT APP_MANIFEST APP_RES OUT_GEN OUT_AP_ [EXTRA_PACKAGES]
# The app's assets (APP_RES/../assets) go into OUT_AP_ too: Robolectric reads them from there.
# Explodes each .aar, merges classes.jar into CLASSES_OUT, sanitizes res for aapt v1,
# and runs aapt v1 once for the app + every library package.
set -euo pipefail
AARFILES=$1; AARS=$2; CLASSES=$3; MANIFEST=$4; APPRES=$5; GEN=$6; APK=$7
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$AARS" "$CLASSES" "$GEN" "$(dirname "$APK")"
for f in "$AARFILES"/*.aar; do
  d="$AARS/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES"; done
  fi
done
python3 "$(dirname "$0")/fixres.py" "$AARS" >/dev/null
SARGS=(-S "$APPRES"); PKGS=()
for d in "$AARS"/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then SARGS+=(-S "$d/res"); PKGS+=("$p"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")${8:+:$8}
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M "$MANIFEST" "${SARGS[@]}" -A "$APPRES/../assets" -I "$FW" -J "$GEN" -F "$APK" --extra-packages "$EXTRA"
