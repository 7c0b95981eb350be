#!/usr/bin/env python3
"""Takes the copied AARs apart and packages the Android resources (run by this module's pom).

Usage: prepare.py TARGET_DIR APP_MAIN_DIR
- Each AAR in TARGET_DIR/aars is unpacked into TARGET_DIR/aar/NAME; its classes.jar and libs/*.jar
  are unpacked into TARGET_DIR/classes (this module's output, on the app's class path).
- Each AAR's res/ is copied to TARGET_DIR/res/NAME with the rewrites that Debian's aapt 1 (API 29
  framework) needs: folders for API 31 and up left out, `format` dropped from `android:` attrs in
  declare-styleables, `@id/` read as `@+id/` in layouts, `<id name>` as `<item type="id">`, and
  percent dimens given a plain size.
- aapt packages APP_MAIN_DIR/AndroidManifest.xml and APP_MAIN_DIR/res with those into
  TARGET_DIR/classes/resources.apk and writes the symbols; each library package gets an R class in
  TARGET_DIR/generated-sources/r with the symbols its R.txt names, at the apk's values.
- TARGET_DIR/classes/com/android/tools/test_config.properties points Robolectric at the apk.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
target, app_main = (os.path.abspath(a) for a in sys.argv[1:3])
aars_dir = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
res_out = os.path.join(target, 'res')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(classes, exist_ok=True)

LAYOUT_ID = re.compile(r'@id/')
ANDROID_ATTR = re.compile(r'<attr\s[^>]*name="android:[^"]+"[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
PERCENT_DIMEN = re.compile(r'(<dimen\s+name="[^"]+">)[-0-9.]+%(</dimen>)')
# Framework attrs newer than aapt's API 29 framework: left out of the styleables for aapt and put
# back into the R arrays at their API 35 ids, which Robolectric's framework knows.
NEWER_FRAMEWORK_ATTRS = {'lStar': 0x01010647}
NEWER_ATTR = re.compile(r'\s*<attr\s[^>]*name="android:(%s)"[^>]*/>' % '|'.join(NEWER_FRAMEWORK_ATTRS))
API_LEVEL = re.compile(r'-v(\d+)(-|$)')


def newer_than(path, ref):
    return not os.path.exists(ref) or os.path.getmtime(path) > os.path.getmtime(ref)


def unpack_aar(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(unpacked, name)
    stamp = os.path.join(dest, '.unpacked')
    if not newer_than(aar, stamp):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if not member.startswith('META-INF/') or member.startswith('META-INF/services/') \
                            or member.endswith('.kotlin_module'):
                        z.extract(member, classes)
    rewrite_res(os.path.join(dest, 'res'), os.path.join(res_out, name))
    open(stamp, 'w').close()
    return dest


def rewrite_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    if not os.path.isdir(src):
        return
    for folder in sorted(os.listdir(src)):
        level = API_LEVEL.search(folder)
        if level and int(level.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text = ANDROID_ATTR.sub(lambda m: FORMAT.sub('', m.group(0)), text)
                text = NEWER_ATTR.sub('', text)
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = PERCENT_DIMEN.sub(r'\g<1>0dp\2', text)
            else:
                text = LAYOUT_ID.sub('@+id/', text)
            open(d, 'w', encoding='utf-8').write(text)


def package_of(aar_dir):
    manifest = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def read_symbols(path):
    """R.txt lines: `int TYPE NAME VALUE` or `int[] styleable NAME { a, b }`."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def restore_newer_attrs(values, wanted):
    """Puts each framework attr that aapt could not take back into the styleables that want it."""
    for (rtype, name) in sorted(wanted):
        attr = name.rsplit('_android_', 1)[-1]
        if rtype != 'styleable' or (rtype, name) in values or '_android_' not in name \
                or attr not in NEWER_FRAMEWORK_ATTRS:
            continue
        styleable = name.rsplit('_android_', 1)[0]
        if ('styleable', styleable) not in values:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', values[('styleable', styleable)][1])]
        ids.append(NEWER_FRAMEWORK_ATTRS[attr])
        ids.sort()
        index = ids.index(NEWER_FRAMEWORK_ATTRS[attr])
        values[('styleable', styleable)] = ('int[]', '{ ' + ', '.join('0x%08x' % i for i in ids) + ' }')
        for (t, n), (jtype, value) in list(values.items()):
            if t == 'styleable' and jtype == 'int' and owner(values, n) == styleable and int(value) >= index:
                values[(t, n)] = (jtype, str(int(value) + 1))
        values[('styleable', name)] = ('int', str(index))


def owner(values, index_name):
    """The styleable an index field belongs to: the longest styleable name it starts with."""
    names = [n for (t, n), (jtype, _) in values.items() if t == 'styleable' and jtype == 'int[]'
             and index_name.startswith(n + '_')]
    return max(names, key=len, default=None)


def write_r(package, names, values):
    by_type = {}
    for (rtype, name) in sorted(names):
        if (rtype, name) in values:
            by_type.setdefault(rtype, []).append((name,) + values[(rtype, name)])
    out = [f'package {package};\n\npublic final class R {{\n  private R() {{}}\n']
    for rtype in sorted(by_type):
        out.append(f'  public static final class {rtype} {{\n    private {rtype}() {{}}\n')
        for name, jtype, value in by_type[rtype]:
            out.append(f'    public static final {jtype} {name} = {value};\n')
        out.append('  }\n')
    out.append('}\n')
    path = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    text = ''.join(out)
    if not os.path.exists(path) or open(path, encoding='utf-8').read() != text:
        open(path, 'w', encoding='utf-8').write(text)


def main():
    aar_dirs = [unpack_aar(os.path.join(aars_dir, a)) for a in sorted(os.listdir(aars_dir))
                if a.endswith('.aar')]
    manifest = os.path.join(app_main, 'AndroidManifest.xml')
    app_res = os.path.join(app_main, 'res')
    apk = os.path.join(classes, 'resources.apk')
    symbols_dir = os.path.join(target, 'symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    command = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', FRAMEWORK, '-F', apk, '-J', symbols_dir,
               '--output-text-symbols', symbols_dir]
    if os.path.isdir(app_res):
        command += ['-S', app_res]
    lib_res = [os.path.join(res_out, os.path.basename(d)) for d in aar_dirs]
    for r in lib_res:
        if os.path.isdir(r) and os.listdir(r):
            command += ['-S', r]
    # The app's assets and the libraries' (threetenabp's time-zone data, CleverTap's pages), as the
    # packaged app holds them together.
    assets = os.path.join(target, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    for source in [os.path.join(app_main, 'assets')] + [os.path.join(d, 'assets') for d in aar_dirs]:
        if os.path.isdir(source):
            shutil.copytree(source, assets, dirs_exist_ok=True)
    if os.path.isdir(assets):
        command += ['-A', assets]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    values = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    packages = {}
    for d in aar_dirs:
        r_txt = os.path.join(d, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            packages.setdefault(package_of(d), set()).update(read_symbols(r_txt))
    restore_newer_attrs(values, set().union(*packages.values()))
    for package, names in packages.items():
        write_r(package, names, values)
    config = os.path.join(classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={apk}\n'
                f'android_merged_manifest={manifest}\n'
                f'android_merged_assets={assets}\n')


if __name__ == '__main__':
    main()
