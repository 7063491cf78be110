#!/bin/bash
# Unpacks the classes of every AAR into target/classes and compiles all resources with aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res) pkgs=()
for a in $t/aars/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x "META-INF/*"
  # Kotlin finds an AAR's top-level functions (bundleOf ...) through its META-INF/*.kotlin_module.
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true; }
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
python3 fixres.py $t/aars /usr/share/android-framework-res/framework-res.apk
pkgs+=(com.github.shadowsocks)
extra=$(IFS=:; echo "${pkgs[*]}")
# aapt v1 knows the framework attributes of API 29 only, so its copy of the manifest leaves out
# android:enableOnBackInvokedCallback (API 33; Robolectric's package parser does not read it either).
mkdir -p $t/aapt && sed 's/ *android:enableOnBackInvokedCallback="[^"]*"//' src/main/AndroidManifest.xml > $t/aapt/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M $t/aapt/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.meldetra.pty.mivi
P
