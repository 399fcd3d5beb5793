#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (classes into target/classes, test ones into
# target/test-classes), then makes R and the resource apk with Debian's aapt, and tells Robolectric
# where they are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
res_dirs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  case "$name" in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  done
  case "$name" in androidx.test*) ;; *) [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res") ;; esac
done
packages=cn.com.norronix.api:android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview
packages=$packages:android.support.compat:android.support.coordinatorlayout:android.support.transition
packages=$packages:android.support.v7.cardview:com.bumptech.glide:com.yanzhenjie.album:com.yanzhenjie.durban
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  "${assets[@]}" -I $FRAMEWORK -J $T/generated-sources/r --extra-packages $packages -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=cn.com.norronix.dxalgjj
PROPS
