#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the support AARs, puts their classes on the
# class path and makes R with Debian's aapt from the app's and the AARs' resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-aar-classes" "$T/gen" "$T/aar" "$T/test-classes/com/android/tools"
res_args=() packages=()
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  name=$(basename "$aar" .aar)
  rm -rf "$T/aar/$name" && unzip -q -o "$aar" -d "$T/aar/$name"
  [ -f "$T/aar/$name/classes.jar" ] && unzip -q -o "$T/aar/$name/classes.jar" -d "$T/classes" -x 'META-INF/*'
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)")
  [ -d "$T/aar/$name/res" ] && res_args+=(-S "$T/aar/$name/res")
done
for aar in $(tr ':' ' ' < "$T/test-aars.txt"); do
  unzip -q -o -p "$aar" classes.jar > "$T/aar/test.jar" && unzip -q -o "$T/aar/test.jar" -d "$T/test-aar-classes" -x 'META-INF/*'
done
aapt package -f -m -J "$T/gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.norvonex
PROPS
